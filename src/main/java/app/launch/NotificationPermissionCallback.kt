/*
 * Reacts to the notification permission request, and only completion does anything. On completion
 * it saves a flag in shared preferences and then runs the activity's controller actions, while
 * every other callback is ignored.
 */
package app.launch

import androidx.core.content.edit
import com.torlanix.MainActivity
import app.view.helper.PermissionDeniedAction
import app.view.helper.PermissionHelper
import app.view.helper.RequestAgainInvokable
import runtimepermission.PermissionInfo

/** Persists the notification-permission-requested flag and runs the action controller. */
class NotificationPermissionCallback(private val activity: MainActivity) : PermissionHelper.PermissionListener {
    override fun onRationaleShown() {}

    override fun onPermissionDenied(permission: PermissionInfo) {}

    override fun onRequestAgainPrompt(requestAgainInvokable: RequestAgainInvokable) {}

    override fun onPermissionDismissed() {}

    override fun onRequestAgainDenied(requestAgainInvokable: PermissionDeniedAction) {}

    override fun onComplete() {
        // The flag is written before the actions run, so any action that reads it sees the request
        // as already made.
        activity.prefs.sharedPreferences.edit {
            putBoolean("com.torlanix.reuqest.post.notification.permission", true)
        }
        activity.actionController.runActions()
    }
}
