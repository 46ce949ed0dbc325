package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the member level web page: the page URL. */
data class MemberLevelWebFragmentArgs(val url: String?) {
    fun toBundle() = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { MemberLevelWebFragmentArgs(getString("url")) }
    }
}
