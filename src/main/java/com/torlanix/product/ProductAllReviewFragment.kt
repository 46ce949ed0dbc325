package com.torlanix.product

import android.os.Bundle
import com.torlanix.web.WebViewWithControlsFragment

/** All reviews of a sale page: the review web page whose URL comes in the "com.torlanix.extra.url" argument. */
class ProductAllReviewFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("com.torlanix.extra.url")
    }
}
