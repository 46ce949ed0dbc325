/*
 * Answers the permission prompt. Requesting permissions starts a request for the required set,
 * while opening settings goes straight on to the activity's post-permission step. The nested
 * callback moves on the same way once the request completes, and it repeats a request-again prompt
 * unless the activity says to skip it.
 */
package app.launch

import com.torlanix.MainActivity
import app.view.helper.PermissionDeniedAction
import app.view.helper.PermissionHelper
import app.view.helper.RequestAgainInvokable
import prompt.PermissionPromptListener
import runtimepermission.PermissionInfo

/** Handles the permission prompt's actions. */
class PermissionActionHandler(private val activity: MainActivity) : PermissionPromptListener {
    override fun onRequestPermission() {
        activity.permissionHelper.requestPermissions(
            activity,
            RequestPermissionCallback(activity),
            *PermissionHelper.requiredPermissions,
        )
    }

    override fun onOpenSettings() {
        MainActivity.proceedAfterPermission(activity)
    }

    /** Proceeds once the permission request completes; asks again unless the activity suppresses it. */
    class RequestPermissionCallback(private val activity: MainActivity) : PermissionHelper.PermissionListener {
        override fun onRationaleShown() {}

        override fun onPermissionDenied(permission: PermissionInfo) {}

        override fun onComplete() {
            MainActivity.proceedAfterPermission(activity)
        }

        override fun onRequestAgainPrompt(requestAgainInvokable: RequestAgainInvokable) {
            // When skipping is set, the request-again prompt is dropped and nothing further
            // follows from it.
            if (!activity.skipPermissionRequestAgain) {
                requestAgainInvokable()
            }
        }

        override fun onPermissionDismissed() {}

        override fun onRequestAgainDenied(requestAgainInvokable: PermissionDeniedAction) {}
    }
}
