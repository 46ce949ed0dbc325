package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the content holder: the route key of the fragment to show in it and that fragment's extras. */
data class ContentRedirectActivityArgs(val route: String, val bundle: Bundle? = null) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ContentRedirectActivityArgs(
            requireNotNull(bundle.getString("route")) { "Required argument \"route\" is missing" },
            bundle.getBundle("bundle")
        )
    }
}
