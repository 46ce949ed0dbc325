package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the reward point tabs: the shop and the tab to open. */
data class RewardPointTabFragmentArgs(val shopId: Int, val tabIndex: Int) {
    fun toBundle() = Bundle().apply { putInt("shopId", shopId); putInt("tabIndex", tabIndex) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { RewardPointTabFragmentArgs(getInt("shopId"), getInt("tabIndex")) }
    }
}
