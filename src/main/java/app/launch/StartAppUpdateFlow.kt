/*
 * Receives an AppUpdateInfo and starts the update flow through the MainActivity's appUpdateManager
 * only when updateAvailability() is 2 or 3 and update type 0 is allowed. It uses request code 108
 * with that activity.
 */
package app.launch

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.torlanix.MainActivity

class StartAppUpdateFlow(
    val activity: MainActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if ((appUpdateInfo.updateAvailability() == 2 || appUpdateInfo.updateAvailability() == 3)
            && appUpdateInfo.isUpdateTypeAllowed(0)
        ) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    0,
                    activity,
                    108
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failure to send the update intent is only printed; nothing else happens.
                e.printStackTrace()
            }
        }
    }
}
