/*
 * Subscribes to an AppInfo stream and, on either outcome, hands the update-alert decision to
 * MainActivity.handleUpdateAlert with the activity, dialog builder and download controller fixed
 * at construction. A received AppInfo supplies the version and the post-notification-dialog flag.
 * On error the throwable is logged and both values come from AppConfig instead, so the alert check
 * still runs after a failed fetch.
 */
package app.launch

import android.app.AlertDialog
import com.torlanix.MainActivity
import app.util.DownloadController
import com.torlanix.base.config.AppConfig
import rx.BaseSubscriber
import logging.ErrorLogger
import appinfo.AppInfo

class AppInfoObserver : BaseSubscriber<AppInfo> {
    private val activity: MainActivity
    private val builder: AlertDialog.Builder
    private val callback: DownloadController

    constructor(
        activity: MainActivity,
        builder: AlertDialog.Builder,
        callback: DownloadController,
    ) : super() {
        this.activity = activity
        this.builder = builder
        this.callback = callback
    }

    override fun onError(throwable: Throwable) {
        ErrorLogger.log(throwable)

        val appVersion = AppConfig.getAppVersion()
        val isEnablePostNotificationDialogV2 =
            AppConfig.postNotificationDialogV2Enable
        MainActivity.handleUpdateAlert(
            this.activity,
            appVersion,
            isEnablePostNotificationDialogV2,
            this.builder,
            this.callback
        )
    }

    override fun onNext(appInfo: AppInfo) {
        MainActivity.handleUpdateAlert(
            this.activity,
            appInfo.appVersion,
            appInfo.isEnablePostNotificationDialogV2,
            this.builder,
            this.callback
        )
    }
}
