package com.torlanix.web

import android.os.Bundle
import com.torlanix.base.router.args.FeverSocialWebFragmentArgs

/** Web page of the Fever social feed; loads the URL of its route arguments. */
class FeverSocialWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.let { FeverSocialWebFragmentArgs.fromBundle(it).url }
    }
}
