package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the product spec chart web page. */
data class ProductSpecChartWebActivityArgs(val url: String, val title: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { ProductSpecChartWebActivityArgs(getString("url").orEmpty(), getString("title").orEmpty()) }
    }
}
