/*
 * Keeps the CMS and authorization switches as booleans in one private preferences file, each
 * delegating to PreferenceProperty with false as its default.
 */
package com.torlanix.base.config

import android.content.Context
import preference.PreferenceProperty

/** The shop's contract switches (CMS, authorization). */
class ContractConfig private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.contract.config", Context.MODE_PRIVATE)
    var isCMSEnabled by PreferenceProperty(prefs, "isCMSEnabled", false)
    var isAuthorizeEnabled by PreferenceProperty(prefs, "isAuthorizeEnabled", false)

    companion object {
        // Each call builds a new object, but all of them read and write the same file.
        @JvmStatic
        fun getInstance(context: Context) = ContractConfig(context.applicationContext)
    }
}
