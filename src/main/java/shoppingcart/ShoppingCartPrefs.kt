package shoppingcart

import android.content.Context
import preference.PreferenceProperty

/** The cart's debug settings. */
class ShoppingCartPrefs private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.shoppingcart.prefs", Context.MODE_PRIVATE)

    /** Whether a logged-in member's cart calls carry the cart id. */
    var needCartIdWhenLogin by PreferenceProperty(prefs, "needCartIdWhenLogin", false)

    /** Which cart (online or a retail store's) the cart preview shows, as its [oh.ShoppingCartType] value. */
    fun getShoppingCartCurrentPreviewType(): String? = prefs.getString("shoppingCartCurrentPreviewType", null)

    companion object {
        @JvmStatic fun getInstance(context: Context) = ShoppingCartPrefs(context)
        @JvmStatic fun get(context: Context) = ShoppingCartPrefs(context)
    }
}
