package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the TelreMex category page: the category id. */
data class TelreMexFragmentArgs(val categoryId: Int) {
    fun toBundle() = Bundle().apply { putInt("categoryId", categoryId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { TelreMexFragmentArgs(getInt("categoryId")) }
    }
}
