package app.util

import android.content.Context

/** Whether the device can reach the network. */
object NetworkUtil {
    /** False without a [context]; else whether the active network has internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = context != null && ToastHelper.isOnline(context)
}
