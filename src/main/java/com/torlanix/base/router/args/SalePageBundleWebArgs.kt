package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the sale page bundle web page. */
data class SalePageBundleWebArgs(val salePageId: String, val from: String, val url: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { SalePageBundleWebArgs(getString("salePageId").orEmpty(), getString("from").orEmpty(), getString("url").orEmpty()) }
    }
}
