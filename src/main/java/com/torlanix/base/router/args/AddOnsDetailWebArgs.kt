package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the add-ons detail web page. */
data class AddOnsDetailWebArgs(val salePageId: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { AddOnsDetailWebArgs(getString("salePageId").orEmpty()) }
    }
}
