package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the web shopping cart. */
data class ShoppingCartV2Arg(val targetUrl: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { ShoppingCartV2Arg(getString("targetUrl")) }
    }
}
