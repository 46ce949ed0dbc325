package listeners

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.product.dialog.DialogAction

/** An overweight dialog's back-to-cart button ([type] 1): the payment stops and the cart shows again. */
class ActionDialogNegativeClickListener(private val type: Int, private val action: DialogAction, private val activity: FragmentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (action as DialogAction.Full).onInterrupt()
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
