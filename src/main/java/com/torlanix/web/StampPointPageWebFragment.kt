package com.torlanix.web

import android.os.Bundle
import com.torlanix.base.router.args.StampPointPageWebFragmentArg

/** Web page of the member's stamp points; loads the URL of its route arguments. */
class StampPointPageWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.let { StampPointPageWebFragmentArg.fromBundle(it).url }
    }
}
