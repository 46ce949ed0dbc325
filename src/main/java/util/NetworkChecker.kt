/*
 * Reports whether the device's active network is connected.
 */
package util

import android.content.Context
import android.net.ConnectivityManager

/** Network state checks. */
object NetworkChecker {
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // With no connectivity service available, the device counts as offline.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
