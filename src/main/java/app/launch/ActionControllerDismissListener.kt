/*
 * Passes any dialog's dismissal on to the given MainActivity by calling
 * actionController.onDismissed(), whichever dialog it was.
 */
package app.launch

import android.content.DialogInterface
import com.torlanix.MainActivity

class ActionControllerDismissListener(
    val activity: MainActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.actionController.onDismissed()
    }
}
