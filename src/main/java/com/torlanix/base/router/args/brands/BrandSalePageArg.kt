/*
 * Reads a brand sale page's route arguments back from a route bundle.
 */
package com.torlanix.base.router.args.brands

import android.os.Bundle

/** Route arguments of a brand's sale page list. */
data class BrandSalePageArg(val brandName: String, val sortMode: String?, val categoryId: Long?) {
    companion object {
        /**
         * The category id may be stored as Int or Long; when it is missing, the value is null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { BrandSalePageArg(getString("brandName").orEmpty(), getString("sortMode"), (get("categoryId") as Number?)?.toLong()) }
    }
}
