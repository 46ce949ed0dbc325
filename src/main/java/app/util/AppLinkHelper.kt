package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Checks whether an external app is on the device, by package name or by its url scheme. */
object AppLinkHelper {
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?, scheme: String?): Boolean {
        val pm = context.packageManager
        if (!packageName.isNullOrEmpty()) {
            try {
                pm.getPackageInfo(packageName, 0)
                return true
            } catch (_: PackageManager.NameNotFoundException) {
            }
        }
        if (scheme.isNullOrEmpty()) return false
        val uri = Uri.parse(if (scheme.contains(":")) scheme else "$scheme://")
        return Intent(Intent.ACTION_VIEW, uri).resolveActivity(pm) != null
    }
}
