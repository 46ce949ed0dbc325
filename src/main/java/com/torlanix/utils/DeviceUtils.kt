package com.torlanix.utils

import android.content.Context
import android.os.Build

/** Device checks. */
object DeviceUtils {
    /** Devices whose push reaches the app outside Firebase Cloud Messaging (no Google services). */
    @JvmStatic
    fun isFcmRegistrationNotNeeded(context: Context): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) && !PlayServicesUtils.isGooglePlayServicesAvailable(context)
}
