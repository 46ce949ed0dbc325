/*
 * Feeds an AppInfo result into MainActivity.handleUpdateAlertFromApi, differing from
 * AppInfoObserver only in that target method. onNext passes the fetched version and
 * post-notification-dialog flag. onError logs the throwable and substitutes AppConfig's local
 * version and flag, so a failed fetch still reaches the alert logic. The activity, builder and
 * controller are set once and reused by both paths.
 */
package app.launch

import android.app.AlertDialog
import com.torlanix.MainActivity
import app.util.DownloadController
import com.torlanix.base.config.AppConfig
import rx.BaseSubscriber
import logging.ErrorLogger
import appinfo.AppInfo

class AppInfoObserverWithConfig : BaseSubscriber<AppInfo> {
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
        MainActivity.handleUpdateAlertFromApi(
            this.activity,
            appVersion,
            isEnablePostNotificationDialogV2,
            this.builder,
            this.callback
        )
    }

    override fun onNext(appInfo: AppInfo) {
        MainActivity.handleUpdateAlertFromApi(
            this.activity,
            appInfo.appVersion,
            appInfo.isEnablePostNotificationDialogV2,
            this.builder,
            this.callback
        )
    }
}
