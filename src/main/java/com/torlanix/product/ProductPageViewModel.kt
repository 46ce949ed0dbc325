package com.torlanix.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.graphql.api.Android_smartTagDataQuery
import productcard.ProductCardEntity
import app.util.TextUtils2
import java.math.BigDecimal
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

    /** Recommendation A and the signal of its products loading, as the first screen reads them. */
    val recommendation get() = repo.recommendProductARepo
    val productState = lazy { bundleLoadedSignal }

    /** The repo and the signal of recommendation B loading, as the second screen reads them. */
    val salePageRepo get() = repo
    val viewStateLiveData get() = regularLoadedSignal

    /** The smart tag module's products become the page's smart tag cards. */
    fun postSmartTagDataToCardVM(products: List<Android_smartTagDataQuery.ProductList>) =
        repo.dataSource.putSection(SalePageDataSource.SMART_TAG, products.map {
            ProductCardEntity(
                salePageId = it.salePageId ?: 0,
                title = it.title ?: "",
                multiplePicUrls = emptyList(),
                singlePicUrl = TextUtils2.toImageUrl(it.picUrl),
                price = BigDecimal.valueOf(it.price ?: 0.0),
                suggestPrice = BigDecimal.valueOf(it.suggestPrice ?: 0.0),
                isSoldOut = it.isSoldOut ?: false,
                isComingSoon = false,
            )
        })

    /** The hot sellers of the page's category become its related cards. */
    fun postCategoryDataToCardVM(products: List<ProductCardEntity>) =
        repo.dataSource.putSection(SalePageDataSource.RELATED, products)

    /**
     * A runs before B, so A's cards always precede B's in productCards. A disabled repo adds
     * nothing and fires no signal.
     */
    suspend fun loadSalePageData(telreMex: TelreMex2) {
        val salePageWrapper = SalePageWrapper(telreMex.salePageV2Info, telreMex.realTimeData)

        if (repo.recommendProductARepo.isEnabled.value) {
            val cacheA = repo.recommendProductARepo.getRecommendProducts(salePageWrapper)
            // The fetched result is kept on the repo alongside the cards added below.
            repo.primaryFilterOptions = cacheA
            repo.dataSource.productCards.addAll(cacheA.items)
            repo.dataSource.notifyDataSetChanged()
            bundleLoadedSignal.value = RecommendProductLoaded // 切換料件資料通知
        }

        if (repo.recommendProductBRepo.isEnabled.value) {
            val cacheB = repo.recommendProductBRepo.getRecommendProducts(salePageWrapper)
            repo.secondaryFilterOptions = cacheB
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
