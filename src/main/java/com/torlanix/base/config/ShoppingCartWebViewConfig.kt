/*
 * Keeps the shopping-cart web view settings in a private SharedPreferences file through
 * PreferenceProperty delegates. It stores two enable flags, the last sent purchase transaction id,
 * the cart link and the cookie domain. The defaults for the link and the cookie domain are
 * computed from AppConfig2 and LocaleConfig while the instance is built. Read-only aliases and
 * isCartV2Enabled give access to the flags.
 */
package com.torlanix.base.config

import android.content.Context
import android.content.SharedPreferences
import locale.LocaleConfig
import preference.PreferenceProperty

class ShoppingCartWebViewConfig(private val appContext: Context) {

    private val prefsLazy = lazy {
        appContext.getSharedPreferences(
            "com.torlanix.shoppingcart.webview",
            Context.MODE_PRIVATE
        )
    }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * Named sharedPrefs on the JVM so this public accessor does not clash with the getter
     * generated for the private prefs property.
     */
    @JvmName("sharedPrefs") fun getPrefs(): SharedPreferences = prefs

    var sentPurchaseEventTransactionId: String? by PreferenceProperty(
        prefs, "com.torlanix.shoppingcart.webview.sentPurchaseEvent", ""
    )

    var isShoppingCartWebViewEnable: Boolean by PreferenceProperty(
        prefs, "com.torlanix.shoppingcart.webview.isEnable", false
    )

    var isEnabledCartP1Guest: Boolean by PreferenceProperty(
        prefs, "com.torlanix.shoppingcart.webview.isEnabledCartP1Guest", false
    )
    val isShoppingCartWebViewEnabled: Boolean get() = isShoppingCartWebViewEnable
    val cartP1GuestEnabled: Boolean get() = isEnabledCartP1Guest

    /** Whether the cart is the shop's web cart (cart v2) rather than the app's own. */
    fun isCartV2Enabled(): Boolean = isShoppingCartWebViewEnabled

    /**
     * The default link joins the domain, shop id and current language. It adds the ls=r parameter
     * only when the environment contains qa; otherwise takeIf gives null and orEmpty adds nothing.
     */
    var customWebViewLink: String by PreferenceProperty(
        prefs,
        "com.torlanix.shoppingcart.webview.link",
        AppConfig2.run {
            "https://${getDomain()}/V2/ShoppingCart/Index?shopId=${getShopId()}&lang=${
                LocaleConfig(appContext).getLanguage()
            }${"&ls=r".takeIf { environment.contains("qa") }.orEmpty()}"
        }
    )

    var cookieDomain: String by PreferenceProperty(
        prefs,
        "com.torlanix.shoppingcart.webview.cookie_domain",
        if (AppConfig2.environment.contains("qa")) {
            ".shop-dev.example"
        } else {
            // Outside qa, the country type picks the cookie domain: Hk and My get their own, while
            // Tw, Px, None and unmatched codes use the general domain.
            when (CountryCode.findByType(AppConfig2.getCountryType())) {
                CountryCode.Hk -> ".shop-hk.example"
                CountryCode.My -> ".shop-my.example"
                else -> ".shop.example"
            }
        }
    )
}
