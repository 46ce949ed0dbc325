/*
 * Handles a screenshot request event, showing the screenshot dialog only while the activity's
 * requested flag is false. The first time, it sets the flag, records the request, and shows a
 * non-cancelable ScreenshotRequestDialog with a dismiss listener and a button handler. Otherwise
 * it calls actionController.runNext, so the action queue moves on without a dialog.
 */
package app.launch

import com.torlanix.MainActivity
import com.torlanix.base.screenshotdetect.ScreenshotRequestDialog

internal class ScreenshotRequestShower(private val activity: MainActivity) :
    (ScreenshotRequestEvent) -> Unit {
    override fun invoke(event: ScreenshotRequestEvent) {
        if (!this.activity.isScreenshotDetectionRequested) {
            activity.isScreenshotDetectionRequested = true
            activity.recordScreenshotRequest()
            val screenshotRequestDialog = ScreenshotRequestDialog()
            screenshotRequestDialog.setCancelable(false)
            screenshotRequestDialog.setOnDismissListener(
                ActionControllerInvoker2(activity)
            )
            screenshotRequestDialog.setOnBtnClickListener(
                PermissionActionHandler(activity)
            )
            screenshotRequestDialog.show(
                activity.getSupportFragmentManager(),
                "screenshotRequestDialog"
            )
        } else {
            activity.actionController.runNext()
        }
    }
}
