package com.torlanix.brivanor.v2.virtualproduct

import android.os.Bundle
import com.torlanix.web.WebViewWithControlsFragment

/** Web page of a virtual product; loads the "url" argument. */
class VirtualProductWebViewFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("url")
    }
}
