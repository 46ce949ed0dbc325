package com.torlanix.module.login.fragments

import com.torlanix.web.WebViewWithControlsFragment

/** Third-party login page shown on its own web view; its page can be reloaded on request. */
class IndependentThirdPartyLoginWebFragment : WebViewWithControlsFragment() {
    fun refresh() {
        getWebView()?.reload()
    }

    fun refreshPage() = refresh()
}
