package com.torlanix.utils

import android.content.Context
import android.webkit.CookieManager

/** Writes the web view's tracking cookies (e.g. trace-fr) for the shop's pages. */
object TraceUtils {
    enum class TraceEvent { Empty }

    @JvmStatic
    fun setCookie(url: String, name: String, value: String?, domain: String, event: TraceEvent) {
        val manager = CookieManager.getInstance()
        manager.setCookie(url, "$name=${value.orEmpty()}; domain=$domain; path=/")
        manager.flush()
    }

    /** Persists the cookie store after cookies were removed. */
    @JvmStatic
    fun clearCookies(context: Context?, event: TraceEvent) {
        CookieManager.getInstance().flush()
    }
}
