/*
 * Exposes two third-party sign-in flags kept in their own preferences file, each false until set.
 */
package authconfig

import android.content.Context
import preference.PreferenceProperty

/** Whether the shop signs members in through a third party. */
class ThirdPartyAuthConfig private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.thirdparty.auth", Context.MODE_PRIVATE)
    var isThirdPartyEnabled by PreferenceProperty(prefs, "isThirdPartyEnabled", false)
    var isThirdPartyBasedAuthEnabled by PreferenceProperty(prefs, "isThirdPartyBasedAuthEnabled", false)

    companion object {
        // Each call builds a new wrapper, but all wrappers read and write the same preferences
        // file, so a value set through one is seen by the others.
        @JvmStatic
        fun getInstance(context: Context) = ThirdPartyAuthConfig(context.applicationContext)
    }
}
