package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the store stock result: the chosen SKU and city, and the area when one was chosen. */
data class StoreStockQueryResultFragmentArg(val skuId: Long, val cityId: Int, val areaId: Int?) {
    fun build() = Bundle().apply {
        putLong("skuId", skuId)
        putInt("cityId", cityId)
        areaId?.let { putInt("areaId", it) }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run {
            StoreStockQueryResultFragmentArg(getLong("skuId"), getInt("cityId"), if (containsKey("areaId")) getInt("areaId") else null)
        }
    }
}
