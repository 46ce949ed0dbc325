/*
 * Turns a chosen stored-value wallet into an add-card action by attaching a loading listener to
 * the activity's wallet reducer, then dispatching an add request with the card's code.
 */
package brivanor.cardmanager.ui

import app.wallet.ActionEvent
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.garravio.sdk.wallet.StoredValueIdType as PayByPartner

class AddWalletCardHandler(val activity: MemberCardManagerActivity) : (StoredValueWallet) -> Unit {
    override fun invoke(card: StoredValueWallet) {
        activity.walletActionReducer.value.run {
            setLoadingListener(BooleanLoadingLambda(activity))
            dispatch(ActionEvent.AddCard(PayByPartner.MembershipCard, card.cardCode))
        }
    }
}
