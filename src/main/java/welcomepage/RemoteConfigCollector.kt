/*
 * A function object that queues a job on an AsyncCollector to fetch remote config and copy it into
 * AppConfig2's remote config holder. The fetched flag is stored first. The individual fields are
 * copied only when the result carries a config. Three outfit-module settings are written straight
 * into the holder's SharedPreferences rather than set as properties.
 */
package welcomepage

import app.util.AsyncCollector
import com.google.gson.Gson
import com.torlanix.base.config.AppConfig2

class RemoteConfigCollector(private val viewModel: WelcomePageViewModel) :
    (AsyncCollector<Unit>) -> Unit {
    override fun invoke(collectedAsync: AsyncCollector<Unit>) {
        collectedAsync.async {

            val result = viewModel.repository.fetchRemoteConfig()
            // This is recorded even when no config came back, so AppConfig2 tracks the fetch
            // outcome separately from the copied values.
            AppConfig2.isRemoteConfigFetched = result.isFetched

            // The fields below are set on this returned object, which is changed in place.
            val remoteConfig = AppConfig2.getRemoteConfig()
            // A null config leaves every previously set remoteConfig field and stored outfit
            // preference unchanged.
            result.config?.let { config ->
                remoteConfig.isCouponEnabled = config.isCouponEnabled()
                remoteConfig.isPointEnabled = config.isPointEnabled()
                remoteConfig.isMemberCardEnabled = config.isMemberCardEnabled()
                remoteConfig.isLocationEnabled = config.isLocationEnabled()
                remoteConfig.isLiveEnabled = config.isLiveEnabled()
                remoteConfig.isShareEnabled = config.isShareEnabled()
                remoteConfig.tabItems = config.getTabItems()
                remoteConfig.isSearchEnabled = config.isSearchEnabled()
                remoteConfig.searchHint = config.getSearchHint()
                // Turns the page list into a map from each page to true. For example, [a, b]
                // becomes {a=true, b=true}, and a repeated page collapses into one key.
                remoteConfig.enabledPages = config.getEnabledPages().associateWithTo(
                    destination = mutableMapOf(),
                    valueSelector = { true },
                )
                remoteConfig.isCartEnabled = config.isCartEnabled
                remoteConfig.isWishListEnabled = config.isWishListEnabled
                remoteConfig.hiddenPages = config.getHiddenPages()
                remoteConfig.isReviewEnabled = config.isReviewEnabled
                remoteConfig.isGiftEnabled = config.isGiftEnabled
                remoteConfig.isInvoiceEnabled = config.isInvoiceEnabled()
                remoteConfig.serviceUrl = config.getServiceUrl()
                remoteConfig.isPaymentEnabled = config.isPaymentEnabled()
                remoteConfig.isShippingEnabled = config.isShippingEnabled()
                // A null customer service id or name is stored as an empty string.
                remoteConfig.customerServiceId = config.getCustomerServiceId() ?: ""
                remoteConfig.customerServiceName = config.getCustomerServiceName() ?: ""
                remoteConfig.cacheMinutes = config.getCacheMinutes()
                remoteConfig.isChatEnabled = config.isChatEnabled()
                remoteConfig.isNotificationEnabled = config.isNotificationEnabled()
                remoteConfig.retryCount = config.getRetryCount()
                remoteConfig.timeoutSeconds = config.getTimeoutSeconds()
                remoteConfig.isTrackingEnabled = config.isTrackingEnabled()
                remoteConfig.blockedDomains = config.getBlockedDomains()
                remoteConfig.maxItemCount = config.getMaxItemCount()
                remoteConfig.minVersionCode = config.getMinVersionCode()
                val outfit = config.isOutfitModuleEnabled()
                // Each outfit setting is written only when present, so a null value keeps whatever
                // was stored before. commit() writes synchronously before the next step runs.
                if (outfit != null) {
                    remoteConfig.getPreferences().edit().putBoolean(
                        "com.torlanix.base.config.remoteconfig.outfitModule.isEnable",
                        outfit,
                    ).commit()
                }
                val outfitModuleName = config.getOutfitModuleName()
                if (outfitModuleName != null) {
                    remoteConfig.getPreferences().edit().putString(
                        "com.torlanix.base.config.remoteconfig.outfitModuleName",
                        outfitModuleName,
                    ).commit()
                }
                // The metadata object is serialized with a new Gson instance and stored as a JSON
                // string.
                config.getOutfitModuleMetaData()?.let { outfitModuleMetaData ->
                    remoteConfig.getPreferences().edit().putString(
                        "com.torlanix.base.config.remoteconfig.outfitModule.metaData",
                        Gson().toJson(outfitModuleMetaData),
                    ).commit()
                }
            }
        }
    }
}
