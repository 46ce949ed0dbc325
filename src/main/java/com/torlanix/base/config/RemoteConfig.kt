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

    fun preferences(): SharedPreferences = getPreferences()

    /** Whether the product page asks third parties for staff boards and smart tags (off until the shop turns them on). */
    var isThirdPartyEnabled = false
    var isSmartTagEnabled = false

    fun isThirdPartyPriceEnabled(): Boolean = isSmartTagEnabled

    /** What the app holds when the welcome page stored no value of its own. */
    object Defaults {
        fun outfitModuleEnabled(): Boolean? = false
        fun outfitModuleName(): String? = ""
    }

    val defaults = Defaults

    /** One staff outfit module setting of the stored outfit meta data. */
    class OutfitSetting(
        @com.google.gson.annotations.SerializedName("IsEnabled") private val enabled: Boolean = false,
        @com.google.gson.annotations.SerializedName("AppId") private val appId: String? = null,
    ) {
        fun isEnabled() = enabled
        fun appId() = appId
    }

    /** The outfit settings the welcome page stored; none when it stored no list. */
    fun outfitSettings(): List<OutfitSetting> = try {
        com.google.gson.Gson().fromJson(
            preferences().getString("com.torlanix.base.config.remoteconfig.outfitModule.metaData", null),
            Array<OutfitSetting>::class.java,
        )?.toList() ?: emptyList()
    } catch (e: com.google.gson.JsonParseException) {
        emptyList()
    }
}
