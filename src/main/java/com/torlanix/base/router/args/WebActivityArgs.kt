package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the web view content page: the route key of the page to show and its extras. */
data class WebActivityArgs(
    val route: String,
    val bundle: Bundle? = null,
    val url: String? = null,
    val flags: Int = 0,
)
