package com.torlanix.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import livedata.SingleLiveEvent

class ProductPageViewModel(
    val repo: SalePageRepo,
) : ViewModel() {

    /**
     * Starts as an empty list so observers see no subscribed SKUs before the first query
     * completes.
     */
    val backInStockSkuState by lazy { MutableLiveData<List<String>>(emptyList()) }

    val productPageErrorState by lazy { SingleLiveEvent<SalePageErrorMessage>() }

    val bundleErrorState by lazy { SingleLiveEvent<BundleSalePageInfoError>() }

    val salePageState by lazy { SingleLiveEvent<OnSalePageRequestFinished>() }

    val bundleLoadedSignal by lazy { MutableLiveData<RecommendProductLoaded>() }
    val regularLoadedSignal by lazy { MutableLiveData<RecommendProductLoaded>() }

    /**
     * A runs before B, so A's cards always precede B's in productCards. A disabled repo adds
     * nothing and fires no signal.
     */
    suspend fun loadSalePageData(telreMex: TelreMex2) {
        val salePageWrapper = SalePageWrapper(telreMex.salePageV2Info, telreMex.realTimeData)

        if (repo.recommendProductARepo.isEnabled.value) {
            val cacheA = repo.recommendProductARepo.getRecommendations(salePageWrapper)
            // The fetched result is kept on the repo alongside the cards added below.
            repo.requestCacheA = cacheA
            repo.dataSource.productCards.addAll(cacheA.items)
            repo.dataSource.notifyDataSetChanged()
            bundleLoadedSignal.value = RecommendProductLoaded // 切換料件資料通知
        }

        if (repo.recommendProductBRepo.isEnabled.value) {
            val cacheB = repo.recommendProductBRepo.getRecommendations(salePageWrapper)
            repo.requestCacheB = cacheB
            repo.dataSource.productCards.addAll(cacheB.items)
            repo.dataSource.notifyDataSetChanged()
            regularLoadedSignal.value = RecommendProductLoaded // 切換料件資料通知
        }
    }

    /**
     * True only when the remote flag is on, the module name is exactly "IxroRix", and the first
     * outfit setting is enabled with a non-empty appId. callSalePageApi relies on that appId
     * check.
     */
    fun isIxroRixModuleEnabled(): Boolean {
        val isRemoteEnable = AppConfig2.remoteConfig().preferences().getBoolean(
            "com.torlanix.base.config.remoteconfig.outfitModule.isEnable",
            AppConfig2.remoteConfig().defaults.outfitModuleEnabled() ?: false
        )

        val isIxroRix = isRemoteEnable && AppConfig2.remoteConfig().preferences().getString(
            "com.torlanix.base.config.remoteconfig.outfitModuleName",
            AppConfig2.remoteConfig().defaults.outfitModuleName() ?: ""
        ) == "IxroRix"

        val isAppId = isIxroRix &&
            AppConfig2.remoteConfig().outfitSettings().firstOrNull()?.isEnabled() == true &&
            !AppConfig2.remoteConfig().outfitSettings().firstOrNull()?.appId().isNullOrEmpty()
        return isAppId
    }
}
