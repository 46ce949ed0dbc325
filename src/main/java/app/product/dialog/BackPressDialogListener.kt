/*
 * On click, runs the Interrupt action's onInterrupt callback first, then sends a back press
 * through the activity's dispatcher; the action must be an Interrupt.
 */
package app.product.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

class BackPressDialogListener constructor(val activity: FragmentActivity, val action: DialogAction) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        (this.action as DialogAction.Interrupt).onInterrupt.invoke()
        this.activity.onBackPressedDispatcher.onBackPressed()
    }
}
