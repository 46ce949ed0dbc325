/*
 * Forwards each wallet page action event from the bottom bar, unchanged, to the activity's action
 * reducer.
 */
package app.quasatra.ui

import com.torlanix.quasatra.QuasaTraActivity
import app.wallet.ActionEvent
import app.wallet.ActionListener

internal class WalletPageListener(
    private val activity: QuasaTraActivity,
) : ActionListener {
    override fun onAction(event: ActionEvent) {
        with(receiver = activity) {
            actionReducer.dispatch(event)
        }
    }
}
