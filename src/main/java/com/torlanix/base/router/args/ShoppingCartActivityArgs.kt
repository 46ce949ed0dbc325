package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the shopping cart screen. */
data class ShoppingCartActivityArgs(val previewType: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { ShoppingCartActivityArgs(getString("previewType")) }
    }
}
