/*
 * Forwards a changed card to the callbacks' onCardChanged handler; when that handler is null,
 * nothing happens.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerCallbacks
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

class CardChangedCallbackLambda(
    val callbacks: CardManagerCallbacks,
) : Function1<MemberCardItem, Unit> {
    override fun invoke(card: MemberCardItem) {
        callbacks.onCardChanged?.invoke(card)
    }
}
