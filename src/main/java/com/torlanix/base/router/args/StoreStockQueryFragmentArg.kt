package com.torlanix.base.router.args

import android.os.Bundle
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/** Route arguments of the store stock query: the sale page whose stock is asked for, if any. */
data class StoreStockQueryFragmentArg(val salePageWrapper: SalePageWrapper?) {
    fun toBundle() = Bundle().apply { putParcelable("salePageWrapper", salePageWrapper) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = StoreStockQueryFragmentArg(bundle.getParcelable("salePageWrapper"))
    }
}
