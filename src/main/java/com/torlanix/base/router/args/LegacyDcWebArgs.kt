package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the legacy web page. */
data class LegacyDcWebArgs(val url: String, val title: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { LegacyDcWebArgs(getString("url").orEmpty(), getString("title")) }
    }
}
