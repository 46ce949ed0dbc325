/*
 * Shows an untitled dialog with the AppInfo message, an OK button and a go-home button, each with
 * a listener built around the popup.
 */
package melnolor.popup

import alert.AlertDialogHelper
import app.resources.StringResources
import app.launch.StringIds
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import common.OkClickListener
import home.GoHomeClickListener

internal class GoHomeDialogShower(
    private val popup: MelnoLorOrderInfoPopup
) : (AppInfo) -> Unit {

    override fun invoke(app: AppInfo) {
        val message = app.message
        AlertDialogHelper.showDialog(
            popup.requireContext(),
            "",
            message,
            popup.getString(StringIds.ok),
            OkClickListener(popup, 2),
            popup.getString(StringResources.shoppingcart_go_home),
            GoHomeClickListener(popup, 2),
            true
        )
    }
}
