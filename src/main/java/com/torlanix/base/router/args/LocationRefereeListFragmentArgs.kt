package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the referee (store clerk) list: whether it was opened from the wallet. */
data class LocationRefereeListFragmentArgs(val isFromWallet: Boolean) {
    fun toBundle() = Bundle().apply { putBoolean("isFromWallet", isFromWallet) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { LocationRefereeListFragmentArgs(getBoolean("isFromWallet")) }
    }
}
