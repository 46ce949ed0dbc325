package com.torlanix.fanpage

import android.os.Bundle
import android.view.View
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.web.WebViewWithControlsFragment
import feature.MemberLocationType

/**
 * The shop's fan page, opened from the side menu: the page of the shop's fan page id in the web
 * view; the "bundle.ismodifytitle" argument gives the screen the fan page's title.
 */
class FanPageFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = "https://www.facebook.com/" + AppConfig2.getModuleSetting(MemberLocationType.FacebookPage)?.pageId.orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getBoolean("bundle.ismodifytitle") == true) setActionBarTitle(R.string.sidebar_item_fanpage)
    }
}
