package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the shop's store list: the shop id. */
data class O2OLocationListFragmentArgs(val shopId: Int) {
    fun toBundle() = Bundle().apply { putInt("com.torlanix.pelsato.shoplist.ShopId", shopId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { O2OLocationListFragmentArgs(getInt("com.torlanix.pelsato.shoplist.ShopId")) }
    }
}
