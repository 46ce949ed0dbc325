/*
 * Shows an untitled dialog built from a ShareRequest's detail: its message, plus a primary and a
 * secondary button labeled with their actions' text. Each button's listener receives the popup and
 * the matching action.
 */
package melnolor.popup

import alert.AlertDialogHelper
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import app.quasatra.ui.DialogClickListener as ActionClickListener

internal class ShareActionHandler(
    private val popup: MelnoLorOrderInfoPopup
) : (ShareRequest) -> Unit {

    override fun invoke(req: ShareRequest) {
        val detail = req.detail
        val secondaryAction = detail.secondaryAction
        val context = popup.requireContext()
        val message = detail.message
        val primaryAction = detail.primaryAction
        AlertDialogHelper.showDialog(
            context,
            "",
            message,
            primaryAction.text,
            ActionClickListener(1, popup, primaryAction),
            secondaryAction.text,
            SecondaryActionClickListener(popup, secondaryAction),
            false
        )
    }
}
