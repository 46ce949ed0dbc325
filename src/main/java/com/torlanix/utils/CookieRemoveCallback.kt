package com.torlanix.utils

import android.webkit.CookieManager
import android.webkit.ValueCallback

/** Persists the cookie store once the web view's cookies were removed. */
class CookieRemoveCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        CookieManager.getInstance().flush()
    }
}
