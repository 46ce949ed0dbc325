package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the QuasaTra web screen. */
data class QuasaTraActivityArgs(val url: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { QuasaTraActivityArgs(getString("url").orEmpty()) }
    }
}
