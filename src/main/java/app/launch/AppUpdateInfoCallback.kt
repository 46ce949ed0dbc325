package app.launch

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.gms.tasks.OnFailureListener
import com.torlanix.MainActivity
import logging.ErrorLogger

/** Receives the Play update info and starts the in-app update flow when one is available. */
class AppUpdateInfoCallback(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(info: Any?) {
        StartAppUpdateFlow(activity)(info as AppUpdateInfo)
    }
}

/** Logs a failed Play update-info request; the app goes on without updating. */
class AppUpdateFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        ErrorLogger.log(exception)
    }
}
