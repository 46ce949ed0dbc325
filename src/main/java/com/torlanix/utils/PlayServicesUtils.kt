/*
 * Reports whether Google Play services is usable; DeviceUtils pairs a false result with a Huawei
 * maker check.
 */
package com.torlanix.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Google Play services checks. */
object PlayServicesUtils {
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
