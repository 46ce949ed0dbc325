package com.torlanix.utils

import android.content.Context
import android.webkit.CookieManager

/** Run when the member switches currency: drops the web pages' cookies, so the shop's web pages take the new currency on their next load. */
object FacebookLoginObserver {
    @JvmStatic
    fun register(context: Context) {
        CookieManager.getInstance().removeAllCookies(CookieRemoveCallback())
    }
}
