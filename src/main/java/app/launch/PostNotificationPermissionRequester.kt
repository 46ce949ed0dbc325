/*
 * Asks for notification permission once per activity flag. The first call sets
 * isPostNotificationPermissionRequested and saves a true value in shared preferences. On API 33 or
 * higher it then shows a non-cancelable PostNotificationDialog in request mode, with a
 * NotificationPermissionRequest as its listener. Later calls do nothing.
 */
package app.launch

import android.os.Build
import com.torlanix.MainActivity
import com.torlanix.postnotification.PostNotificationDialog
import app.permission.PermissionRequestAction

internal class PostNotificationPermissionRequester(private val activity: MainActivity) :
    (CreditCardData) -> Unit {
    override fun invoke(creditCardData: CreditCardData) {
        if (!this.activity.isPostNotificationPermissionRequested) {
            activity.isPostNotificationPermissionRequested = true
            val editor = activity.prefs.sharedPreferences.edit()
            editor.putBoolean("com.torlanix.reuqest.post.notification.permission", true)
            editor.apply()
            // Runtime notification permission exists only from API 33, so older devices still get
            // the flag recorded but see no dialog.
            if (Build.VERSION.SDK_INT >= 33) {
                val postNotificationDialog = PostNotificationDialog()
                postNotificationDialog.setCancelable(false)
                postNotificationDialog.setMode(
                    PermissionRequestAction.REQUEST
                )
                postNotificationDialog.setListener(
                    NotificationPermissionRequest(activity)
                )
                postNotificationDialog.show(
                    activity.getSupportFragmentManager(),
                    "postNotificationDialog"
                )
            }
        }
    }
}
