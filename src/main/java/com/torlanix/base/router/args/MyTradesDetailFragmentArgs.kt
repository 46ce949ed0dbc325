package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of an order's detail web page: the page URL. */
data class MyTradesDetailFragmentArgs(val url: String?) {
    fun toBundle() = Bundle().apply { putString("url", url) }
}
