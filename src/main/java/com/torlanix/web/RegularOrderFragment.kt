package com.torlanix.web

import android.os.Bundle

/** Web page of the member's regular (subscription) orders; loads the "url" argument. */
class RegularOrderFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url")
    }
}
