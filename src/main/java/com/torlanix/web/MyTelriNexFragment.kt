package com.torlanix.web

import android.os.Bundle

/** Web page of the member's order list; loads the "url" argument. */
class MyTelriNexFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url")
    }
}
