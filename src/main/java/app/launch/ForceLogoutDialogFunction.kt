/*
 * Shows a non-cancelable force-logout dialog with the event's message, confirmed through
 * ConfirmClickListener. Nothing appears when the activity has no force-logout helper.
 */
package app.launch

import android.app.AlertDialog
import app.version.ConfirmClickListener
import com.torlanix.MainActivity

class ForceLogoutDialogFunction(private val activity: MainActivity) : Function1<ForceLogoutEvent, Unit> {

    override fun invoke(event: ForceLogoutEvent) {
        activity.forceLogoutHelper?.let {
            // The dialog is built on the helper's own activity, and the confirm listener receives
            // the helper itself.
            AlertDialog.Builder(it.activity)
                .setMessage(event.errorMessage)
                .setPositiveButton(StringIds.force_logout_confirm, ConfirmClickListener(it))
                .setCancelable(false)
                .show()
        }
    }
}
