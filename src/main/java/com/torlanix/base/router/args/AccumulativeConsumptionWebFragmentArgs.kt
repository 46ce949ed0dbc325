package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the accumulative consumption web page: the page URL. */
data class AccumulativeConsumptionWebFragmentArgs(val targetUrl: String?) {
    fun toBundle() = Bundle().apply { putString("targetUrl", targetUrl) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { AccumulativeConsumptionWebFragmentArgs(getString("targetUrl")) }
    }
}
