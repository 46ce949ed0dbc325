/*
 * Persists one boolean switch, defaulting to false, in a private preferences file that is opened
 * lazily on first access.
 */
package app.productcard.listener

import android.content.Context
import preference.PreferenceProperty

class ProductCardSwitchPrefs(private val context: Context) {

    private val prefs by lazy {
        context.getSharedPreferences(SP_SWITCHES, Context.MODE_PRIVATE)
    }
    var isNewVersionShoppingCartExtraBuyEnable by PreferenceProperty(
        prefs,
        SP_SWITCH_NEW_VERSION_SHOPPING_CART_EXTRA_BUY_ENABLE,
        false,
    )

    companion object {
        private const val SP_SWITCHES = "com.torlanix.productcard.Switch"
        // The key is the preferences file name with ".isEnable" appended.
        private const val SP_SWITCH_NEW_VERSION_SHOPPING_CART_EXTRA_BUY_ENABLE =
            "$SP_SWITCHES.isEnable"
    }

}
