package com.torlanix.web

import android.os.Bundle

/** Web page of one order's detail (second version); loads the "url" argument. */
class MyTelriNexDetailV2Fragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url")
    }
}
