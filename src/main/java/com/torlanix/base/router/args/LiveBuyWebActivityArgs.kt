package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the live-buy web page. */
data class LiveBuyWebActivityArgs(val url: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { LiveBuyWebActivityArgs(getString("url").orEmpty()) }
    }
}
