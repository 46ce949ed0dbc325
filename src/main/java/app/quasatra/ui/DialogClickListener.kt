/*
 * Handles a dialog button press in one of two ways chosen by kind, casting its two untyped
 * arguments to what that case expects.
 */
package app.quasatra.ui

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import com.torlanix.base.router.args.QuasaTraActivityArgs
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import com.torlanix.nineyirouter.Router
import orderinfo.PromotionDetail
import routes.DesignCloudArgsInfo

/**
 * first and second must match kind: an EditText and a Context for 0, or a MelnoLorOrderInfoPopup
 * and a PromotionButton for any other value; otherwise the casts throw ClassCastException.
 */
class DialogClickListener(private val kind: Int, private val first: Any, private val second: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // Opens the design cloud page with the entered URL
            0 -> {
                val dcUrl = first as EditText
                val context = second as Context
                // The dialog is dismissed before navigating, and the URL is taken exactly as
                // typed, with no trimming or check.
                dialog.dismiss()
                val args = QuasaTraActivityArgs(dcUrl.text.toString())
                val meta = Router.build("com.torlanix.base.router.args.QuasaTraActivity")
                meta.withInfo(DesignCloudArgsInfo(args))
                meta.navigate(context, null)
            }
            // Right button of the quick checkout order info popup
            else -> {
                val msg = first as MelnoLorOrderInfoPopup
                val button = second as PromotionDetail.PromotionButton
                // The popup acts on the button's action and value, and this branch does not
                // dismiss the dialog itself.
                msg.handleButtonClick(button.action, button.actionValue)
            }
        }
    }
}
