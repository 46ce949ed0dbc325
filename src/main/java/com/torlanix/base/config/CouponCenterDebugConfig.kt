/*
 * Stores the debug switch for the new coupon center in its own private SharedPreferences file,
 * through a read-write PreferenceProperty that defaults to false.
 */
package com.torlanix.base.config

import android.content.Context
import preference.PreferenceProperty

/**
 * 優惠券中心開關測試用的設定
 */
class CouponCenterDebugConfig(private val appContext: Context) {

    /**
     * The run block keeps prefs local to the delegate; passing prefs to PreferenceProperty reads
     * the lazy at once, so the file opens at construction.
     */
    var isNewCouponCenterEnable: Boolean by run<PreferenceProperty<Boolean>> {
        val prefs by lazy {
            appContext.getSharedPreferences(
                "com.torlanix.base.config.CouponCenterDebugSwitch",
                Context.MODE_PRIVATE
            )
        }
        PreferenceProperty(
            prefs,
            PREF_DEBUG_KEY_ENABLE,
            false
        )
    }

    companion object {
        private const val PREF_DEBUG_KEY_ENABLE = "com.torlanix.base.config.CouponCenterDebugSwitch.isEnable"
    }
}
