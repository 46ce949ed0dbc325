/*
 * Keeps the referrer QR code as a nullable string in a private preferences file through
 * PreferenceProperty.
 */
package com.torlanix.base.config

import android.content.Context
import preference.PreferenceProperty

/** The shop's referrer QR code. */
class ReferrerConfig private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.referrer.config", Context.MODE_PRIVATE)
    /**
     * Null is the default handed to the property.
     */
    var qrCode: String? by PreferenceProperty(prefs, "qrCode", null)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ReferrerConfig(context.applicationContext)
    }
}
