/*
 * Fetches the data a product page needs for one sale page and hands it to the view model. The sale
 * page, its third-party info, the optional IxroRix coordinates, the member's collection ids and,
 * when enabled, the bundle items are fetched one after another. The combined result goes to
 * salePageState as one OnSalePageRequestFinished. Only after that does loadSalePageData fill the
 * recommendation sections. Any failure stops the sequence and is routed to the bundle error state
 * or the page error state.
 */
package com.torlanix.product

import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.ixrorix.Query
import com.torlanix.data.model.ixrorix.IxroRixCoordinateRequestBody
import app.util.CrashLogger
import logging.ErrorLogger
import app.membercollection.MemberCollectionRepo
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught")
internal suspend fun callSalePageApi(
    logError: Boolean,
    productPageViewModel: ProductPageViewModel,
    salePageId: Int,
    shopId: String
) {
    val productPageRepo = productPageViewModel.repo
    try {
        // Cleared before any query, so items from an earlier load do not carry over.
        productPageRepo.dataSource.salePageItems.clear()
        // A non-numeric shopId makes toInt() throw NumberFormatException, which the catch reports
        // as a page error.
        val telreMex = productPageRepo.querySalePage(shopId.toInt(), salePageId.toString())

        val thirdPartyInfo =
            productPageRepo.querySalePageThirdPartyInfo(
                shopId.toInt(),
                salePageId.toString(),
                AppConfig2.remoteConfig().isThirdPartyEnabled,
                AppConfig2.remoteConfig().isThirdPartyPriceEnabled()
            )

        val ixroRixRelatedList =
            if (productPageViewModel.isIxroRixModuleEnabled()) {
                // isIxroRixModuleEnabled already required a non-empty appId on the first
                // setting, which the !! below depends on.
                val appId = AppConfig2.remoteConfig().outfitSettings().firstOrNull()?.appId()
                productPageRepo.getIxroRixCoordinates(
                    IxroRixCoordinateRequestBody(query = Query(shopId.toInt(), appId = appId!!))
                )
            } else {
                emptyList()
            }

        val memberCollectionRepo = MemberCollectionRepo()
        val memberCollectionIds = memberCollectionRepo.fetchMemberCollectionIds()
        productPageRepo.dataSource.memberCollectionIds.run {
            clear()
            addAll(memberCollectionIds)
        }

        // Bundle info is fetched only when the app-wide switch is on and this page is a bundle;
        // otherwise an empty list is passed on.
        val bundleItems =
            if (AppConfig.instance.isSalePageBundleEnable() &&
                telreMex.salePageV2Info.data.isSalePageBundle
            ) {
                productPageRepo.getBundleInfo(salePageId.toString())
            } else {
                emptyList()
            }

        productPageViewModel.salePageState.value =
            OnSalePageRequestFinished(
                SalePageWrapper(telreMex.salePageV2Info, telreMex.realTimeData),
                telreMex.promoteStructureCollection,
                telreMex.contentFeature,
                thirdPartyInfo.ixroRixRelatedWorks,
                thirdPartyInfo.smartTagInfo,
                telreMex.reviewPreview,
                telreMex.paymentList,
                telreMex.shoppingCartBehavior,
                telreMex.regularOrder,
                telreMex.relatedCategoryInfo?.let { info ->
                    val relatedCategory = info.relatedCategory
                    // A primary related category, when present, goes first: primary C with [A, B]
                    // gives [C, A, B]. If relatedCategoryInfo is missing, an empty list is passed.
                    if (relatedCategory != null) {
                        info.relatedCategories.toMutableList().apply {
                            add(0, relatedCategory)
                        }
                    } else {
                        info.relatedCategories
                    }
                } ?: emptyList(),
                telreMex.customerTypeLimitation,
                memberCollectionIds,
                telreMex.customs,
                telreMex.specChart,
                telreMex.addOnsInfo,
                ixroRixRelatedList,
                bundleItems
            )

        // Runs after salePageState is set, so observers get the page before the recommendation
        // signals fire.
        productPageViewModel.loadSalePageData(telreMex)
    } catch (t: Throwable) {
        // Cancellation is rethrown, so the coroutine ends as cancelled and no error state is set.
        if (t is CancellationException) throw t
        if (logError) {
            ErrorLogger.log(t)
        }
        // A bundle failure sets only the bundle error. Any other failure is also recorded with the
        // crash logger and shown as a page error carrying its message.
        if (t is BundleApiErrorException) {
            productPageViewModel.bundleErrorState.value = BundleSalePageInfoError()
        } else {
            CrashLogger.getInstance().recordException(t)
            productPageViewModel.productPageErrorState.value =
                SalePageErrorMessage(t.message)
        }
    }
}
