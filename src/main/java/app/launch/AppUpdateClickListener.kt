/*
 * Handles the confirm button of an update prompt. A direct download starts at once. Otherwise, the
 * app's own package goes through the update manager's info task when in-app updates are enabled,
 * and every other case opens a store page.
 */
package app.launch

import android.content.DialogInterface
import app.util.DownloadController
import com.torlanix.MainActivity
import com.torlanix.base.config.AppConfig2

class AppUpdateClickListener(
    val downloadDirectly: Boolean,
    val downloadController: DownloadController,
    val packageName: String,
    val activity: MainActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (downloadDirectly) {
            downloadController.startDownload()
        } else {
            // Both conditions must hold for the in-app path. A different package, or the setting
            // turned off, falls through to the store page.
            if (packageName == AppConfig2.getAppPackageName() && AppConfig2.getSettings().isInAppUpdateEnabled) {
                val appUpdateInfoTask = activity.appUpdateManager.appUpdateInfo
                // On success the update info reaches AppUpdateInfoCallback through
                // FunctionSuccessListener. Failures go to AppUpdateFailureListener.
                appUpdateInfoTask.addOnSuccessListener(FunctionSuccessListener(AppUpdateInfoCallback(activity)))
                    .addOnFailureListener(AppUpdateFailureListener())
            } else {
                // Opens the market listing for packageName, or the store's web page if nothing can
                // handle the market scheme.
                downloadController.openStorePage(packageName)
            }
        }
    }
}
