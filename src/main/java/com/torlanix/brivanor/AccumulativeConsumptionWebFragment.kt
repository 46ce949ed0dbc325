package com.torlanix.brivanor

import android.os.Bundle
import com.torlanix.base.router.args.AccumulativeConsumptionWebFragmentArgs
import com.torlanix.web.WebViewWithControlsFragment

/** Web page of the member's accumulated consumption; loads the target URL of its route arguments. */
class AccumulativeConsumptionWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.let { AccumulativeConsumptionWebFragmentArgs.fromBundle(it).targetUrl }
    }
}
