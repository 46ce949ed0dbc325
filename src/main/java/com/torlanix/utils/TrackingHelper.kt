package com.torlanix.utils

import ads.tracking.AdTrackingStore
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import auth.AuthTokenStore
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.ShoppingCartWebViewConfig

/**
 * Tracking parameters of the web cart: each one is kept in [params] and written as a cookie on the
 * cart's cookie domain, where the cart page reads it.
 */
class TrackingHelper(private val activity: FragmentActivity) {
    class AuthInfo(val uAuth: String?, val auth: String?)

    /** The ad tracking id store, read through the id key the store writes. */
    class AdTracking(private val store: AdTrackingStore) {
        fun contains(key: String): Boolean = store.preferences.contains(key)
        fun isTrackingActive(): Boolean = store.isTrackingActive()
        fun getAdTrackId(): String = store.preferences.getString("AdTrackingHelper.adtrackid", "").orEmpty()
        fun saveTrackingId(id: String) = store.saveTrackingId(id)
    }

    val params = linkedMapOf<String, String>()

    val authInfo: AuthInfo
        get() = AuthTokenStore.getInstance(activity).let { AuthInfo(it.getUAuthToken(), it.getAuthToken()) }

    val adTrackingStore: AdTracking by lazy { AdTracking(AdTrackingStore(activity)) }

    fun addParam(key: String, value: String) {
        params[key] = value
        val domain = ShoppingCartWebViewConfig(activity).cookieDomain.orEmpty()
        CookieManager.getInstance().setCookie("https://${AppConfig2.getDomain()}", "$key=$value; domain=$domain; path=/")
    }
}
