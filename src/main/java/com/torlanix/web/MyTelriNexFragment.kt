package com.torlanix.web

import android.os.Bundle
import app.api.WebUrlBuilder

/** Web page of the member's order list; loads the "url" argument, else the shop's order list. */
class MyTelriNexFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url") ?: WebUrlBuilder.getTelriNexListUrl()
    }
}
