package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the shopping cart screen: the preview it comes from and a cart the web cart hands on. */
data class ShoppingCartActivityArgs(val previewType: String?, val webShoppingCart: String? = null) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?) = ShoppingCartActivityArgs(bundle?.getString("previewType"), bundle?.getString("webShoppingCart"))
    }
}
