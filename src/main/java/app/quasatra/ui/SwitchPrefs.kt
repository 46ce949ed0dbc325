/*
 * Keeps the domain switch settings in a private shared preferences file, read and written through
 * delegated properties.
 */
package app.quasatra.ui

import android.content.Context
import preference.PreferenceProperty

class SwitchPrefs(val context: Context) {

    private val prefs by lazy {
        context.getSharedPreferences(SWITCH_PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val isEnabledPref = PreferenceProperty(prefs, "$SWITCH_PREFS_NAME.isEnable", false)
    private val pathPref = PreferenceProperty(prefs, "$SWITCH_PREFS_NAME.path", "")

    var isEnable by isEnabledPref
    /**
     * path defaults to an empty string, which DomainSwitchDialog treats as blank; isEnable
     * defaults to false.
     */
    var path by pathPref

    private companion object {
        const val SWITCH_PREFS_NAME = "com.torlanix.quasatra.Switch"
    }
}
