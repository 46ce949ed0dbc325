package utils

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app is on the device. */
object PackageUtils {
    /** True when [packageName] is installed with at least version [code]. */
    @JvmStatic
    fun isPackageInstalled(context: Context?, code: Int, packageName: String): Boolean = try {
        context != null && context.packageManager.getPackageInfo(packageName, 0).longVersionCode >= code
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
