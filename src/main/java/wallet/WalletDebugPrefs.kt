package wallet

import android.content.Context
import preference.PreferenceProperty

/** The wallet's test switch, set from the debug menu. */
class WalletDebugPrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.wallet.debug", Context.MODE_PRIVATE)

    var isTestEnabled by PreferenceProperty(prefs, "isTestEnabled", false)
}
