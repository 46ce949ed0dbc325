package app.util

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.torlanix.base.config.AppConfig2

/**
 * Gets the newer app: an install that did not come from Google Play downloads the shop's APK with
 * the system DownloadManager; a Play install opens the store page.
 */
class DownloadController(private val activity: Activity) {
    /** True when Google Play did not install the app, so the update comes as an APK. */
    val isDirectDownload: Boolean
        get() = activity.packageManager.getInstallerPackageName(activity.packageName) != PLAY_STORE

    val apkUrl: String
        get() = AppConfig2.hostUrl(AppConfig2.KEY_WEB_HOST) + "app/download/android?shopId=" + AppConfig2.getShopId()

    fun start() {
        if (isDirectDownload) startDownload()
        else openStorePage(activity.packageName)
    }

    /** Opens [packageName]'s store page in the market app, or on the store's web site when no app opens the market link. */
    fun openStorePage(packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun startDownload() {
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    companion object {
        const val PLAY_STORE = "com.android.vending"
    }
}
