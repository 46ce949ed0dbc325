package com.torlanix.utils

import android.util.Log
import android.webkit.ValueCallback

/** Receives the result of clearing the web view cookies; the outcome is only logged. */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        Log.d("CookieRemovalCallback", "cookies removed: $removed")
    }
}
