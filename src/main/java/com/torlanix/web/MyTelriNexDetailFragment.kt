package com.torlanix.web

import android.os.Bundle

/** Web page of one order's detail; loads the "url" argument. */
class MyTelriNexDetailFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url")
    }
}
