package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the stamp point web page: the page URL. */
data class StampPointPageWebFragmentArg(val url: String?) {
    fun toBundle() = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { StampPointPageWebFragmentArg(getString("url")) }
    }
}
