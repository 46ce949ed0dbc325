package com.torlanix.web

import android.os.Bundle
import app.api.WebUrlBuilder
import tradeshistory.TradesHistoryType

/**
 * Web page of the member's trade history; loads the "tradesHistoryUrl" argument (the wallet's records), or, opened
 * with none (the member zone's tile), all the member's trades.
 */
class TradesHistoryWebFragment : WebViewWithControlsFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webUrl = arguments?.getString("tradesHistoryUrl")
            ?: WebUrlBuilder.getTradesHistoryUrl("member-zone", TradesHistoryType.All.value)
    }
}
