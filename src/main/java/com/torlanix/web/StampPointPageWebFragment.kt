package com.torlanix.web

import android.os.Bundle
import app.api.WebUrlBuilder
import com.torlanix.base.router.args.StampPointPageWebFragmentArg

/** Web page of the member's stamp points; loads the URL of its route arguments, else the shop's stamp point page. */
class StampPointPageWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.let { StampPointPageWebFragmentArg.fromBundle(it).url } ?: WebUrlBuilder.getStampPointUrl()
    }
}
