package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the Fever social web page: the page URL. */
data class FeverSocialWebFragmentArgs(val url: String?) {
    fun toBundle() = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { FeverSocialWebFragmentArgs(getString("url")) }
    }
}
