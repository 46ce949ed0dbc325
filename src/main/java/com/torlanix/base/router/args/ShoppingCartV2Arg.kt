package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the web shopping cart. */
data class ShoppingCartV2Arg(val targetUrl: String?) {
    /** A numeric source code carries no target url. */
    constructor(from: Int) : this(null as String?)

    /** The cart link to open; empty when none was given. */
    val link: String get() = targetUrl.orEmpty()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { ShoppingCartV2Arg(getString("targetUrl")) }
    }
}
