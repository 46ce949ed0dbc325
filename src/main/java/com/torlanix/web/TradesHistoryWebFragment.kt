package com.torlanix.web

import android.os.Bundle

/** Web page of the member's trade history; loads the "url" argument. */
class TradesHistoryWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url")
    }
}
