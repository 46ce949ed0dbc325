/*
 * Forwards a selected card to the owner's onCardSelected handler. The handler is read on each
 * call, so a null handler makes the call do nothing.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerCallbacks
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import kotlin.jvm.internal.Lambda

internal class CardSelectedCallback(private val owner: CardManagerCallbacks) : Lambda<Unit>(1), (MemberCardItem) -> Unit {
    override fun invoke(card: MemberCardItem) {
        owner.onCardSelected?.invoke(card)
    }
}
