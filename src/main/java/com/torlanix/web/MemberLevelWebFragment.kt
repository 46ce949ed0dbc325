package com.torlanix.web

import android.os.Bundle
import com.torlanix.base.router.args.MemberLevelWebFragmentArgs

/** Web page describing the member levels; loads the URL of its route arguments. */
class MemberLevelWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.let { MemberLevelWebFragmentArgs.fromBundle(it).url }
    }
}
