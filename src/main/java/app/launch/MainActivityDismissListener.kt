/*
 * On dismissal, clears the dialog-showing flags on both the activity and its action controller. It
 * then calls runPendingActions, so that call runs with both flags already false.
 */
package app.launch

import android.content.DialogInterface
import com.torlanix.MainActivity

class MainActivityDismissListener : DialogInterface.OnDismissListener {
    private val activity: MainActivity

    constructor(activity: MainActivity) : super() {
        this.activity = activity
    }

    override fun onDismiss(dialog: DialogInterface?) {
        this.activity.isDialogShowing = false
        this.activity.actionController.isDialogShowing = false
        this.activity.runPendingActions()
    }
}
