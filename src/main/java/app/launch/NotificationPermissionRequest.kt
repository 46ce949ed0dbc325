/*
 * Starts a request for the notification permission set, with a fresh callback that records the
 * request and resumes the activity's actions when done.
 */
package app.launch

import com.torlanix.MainActivity
import app.view.helper.PermissionHelper

/** Requests the notification permissions. */
class NotificationPermissionRequest(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.permissionHelper.requestPermissions(
            activity,
            NotificationPermissionCallback(activity),
            *PermissionHelper.notificationPermissions,
        )
    }
}
