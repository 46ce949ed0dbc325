package com.torlanix.utils

import android.webkit.CookieManager

/** Writes cookies into the WebView cookie store. */
object CookieUtils {
    /** Attributes appended to a cookie. */
    enum class CookieFlag(val attributes: String) { Empty(""), Secure("; Secure"), HttpOnly("; HttpOnly") }

    @JvmStatic
    fun setCookie(url: String, key: String, value: String, domain: String, flag: CookieFlag) {
        runCatching { CookieManager.getInstance().setCookie(url, "$key=$value; domain=$domain; path=/${flag.attributes}") }
    }
}
