package com.torlanix.base.config

import android.content.SharedPreferences

/** The remote config the welcome page fetched, held for the session; outfit settings go to preferences. */
object RemoteConfig {
    var isCouponEnabled = false
    var isPointEnabled = false
    var isMemberCardEnabled = false
    var isLocationEnabled = false
    var isLiveEnabled = false
    var isShareEnabled = false
    var tabItems: List<String> = emptyList()
    var isSearchEnabled = false
    var searchHint: String? = null
    var enabledPages: MutableMap<String, Boolean> = mutableMapOf()
    var isCartEnabled = false
    var isWishListEnabled = false
    var hiddenPages: List<String> = emptyList()
    var isReviewEnabled = false
    var isGiftEnabled = false
    var isInvoiceEnabled = false
    var serviceUrl: String? = null
    var isPaymentEnabled = false
    var isShippingEnabled = false
    var customerServiceId = ""
    var customerServiceName = ""
    var cacheMinutes = 0
    var isChatEnabled = false
    var isNotificationEnabled = false
    var retryCount = 0
    var timeoutSeconds = 0
    var isTrackingEnabled = false
    var blockedDomains: List<String> = emptyList()
    var maxItemCount = 0
    var minVersionCode = 0

    fun getPreferences(): SharedPreferences = AppConfig2.prefs
}
