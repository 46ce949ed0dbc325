package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the add-ons extra purchase list web page. */
data class AddOnsExtraPurchaseListWebArgs(val salePageId: String, val url: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { AddOnsExtraPurchaseListWebArgs(getString("salePageId").orEmpty(), getString("url").orEmpty()) }
    }
}
