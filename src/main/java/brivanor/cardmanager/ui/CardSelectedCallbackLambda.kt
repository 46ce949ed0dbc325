/*
 * Forwards a selected card to the callbacks' onCardSelected handler; when that handler is null,
 * nothing happens.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerCallbacks
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

class CardSelectedCallbackLambda(
    val callbacks: CardManagerCallbacks,
) : Function1<MemberCardItem, Unit> {
    override fun invoke(card: MemberCardItem) {
        callbacks.onCardSelected?.invoke(card)
    }
}
