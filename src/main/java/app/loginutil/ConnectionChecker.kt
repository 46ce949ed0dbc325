/*
 * Reports a connection only when there is a connectivity service and an active network that
 * declares internet capability; any missing piece gives false.
 */
package app.loginutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a network connection. */
object ConnectionChecker {
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
