package com.torlanix.utils

import android.content.Context

/** Builds the User-Agent header the app's requests carry; UserAgentInterceptor caches it in [userAgent]. */
object UserAgentUtils {
    var userAgent: String? = null

    /** The system's HTTP agent followed by the app's package name and version name. */
    fun createUserAgent(context: Context): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "${System.getProperty("http.agent")} ${context.packageName}/$versionName"
    }
}
