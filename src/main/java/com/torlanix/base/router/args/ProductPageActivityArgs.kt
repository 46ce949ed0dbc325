package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the product page: the sale page id. */
data class ProductPageActivityArgs(val salePageId: Int) {
    fun toBundle() = Bundle().apply { putInt("salePageId", salePageId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { ProductPageActivityArgs(getInt("salePageId")) }
    }
}
