package com.torlanix.web

import android.os.Bundle
import app.api.WebUrlBuilder

/** The shop's privacy page as a web page: the url of its "com.torlanix.extra.url" argument, else the shop's privacy policy. */
class PrivacyFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = url ?: (WebUrlBuilder.getBaseUrl() + "V2/Privacy")
    }
}
