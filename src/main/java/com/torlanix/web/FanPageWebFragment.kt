package com.torlanix.web

/** The shop's fan page as a web page, opened from the side menu at the url of its "com.torlanix.extra.url" argument. */
class FanPageWebFragment : WebViewWithControlsFragment()
