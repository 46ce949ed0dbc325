package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the checkout web page: the page URL under "extraUrl". */
data class MelnoLorWebFragmentArgs(val url: String) {
    fun toBundle() = Bundle().apply { putString("extraUrl", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MelnoLorWebFragmentArgs(bundle.getString("extraUrl").orEmpty())
    }
}
