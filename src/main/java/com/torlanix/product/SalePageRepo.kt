/*
 * Loads everything a sale page screen needs and turns nullable GraphQL and call responses into app
 * models, substituting defaults for missing fields. querySalePage is the main path: it runs the
 * info, extra and real-time queries one after another, merges their fields, fetches spec chart
 * HTML when the extra data names a chart, pushes add-on product cards into the data source and
 * returns one combined result. On the core queries, GraphQL errors go through toException, which
 * maps the first error's code attribute to a sale page error code and throws. Bundle info wraps
 * every failure in BundleApiErrorException, while the ixrorix coordinate call and the third-party
 * modules fall back to empty data. The back-in-stock query and bundle info read the shop id from
 * AppConfig2 rather than taking it as a parameter.
 */
package com.torlanix.product

import app.api2.GraphqlFlowHelper
import app.api2.SalePageBundleInfoCall
import app.api2.SpecChartCall
import app.api2.IxroRixCoordinateCall

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Input

import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.category.CategoryLabel
import com.torlanix.data.bffmodel.salepage.CategoryLevel
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepage.SpecChartResult
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.data.model.salepagev2info.RegularSalePageChecker
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.ixrorix.IxroRixCoordinateRequestBody
import com.torlanix.graphql.api.Android_smartTagDataQuery
import com.torlanix.graphql.api.backinstock.Android_getBackInStockQuery
import com.torlanix.graphql.api.salePage.Android_salePageQuery
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.PromotionSourcePageType
import com.torlanix.graphql.api.type.SalePageSourceType
import com.torlanix.graphql.api.type.SmartTagPageType
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import com.torlanix.product.data.AddOnsProduct
import com.torlanix.product.data.BundleInfoData
import com.torlanix.product.data.SalePageAddOnsInfo
import com.torlanix.product.data.SalePageReview
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartData
import com.torlanix.product.data.SpecChartViewData

import salepageinfo.SalePageAdditionalInfo
import salepageinfo.SalePageHotList
import salepageinfo.LayoutTemplateData
import salepageinfo.MainInfoData
import salepageinfo.RealTimeInfoData
import salepageinfo.SellingQtyData
import salepageinfo.RelatedCategoryData

import ixrorix.IxroRixData

import productcard.ProductCardEntity

import responseutil.unwrapWithErrors

import app.filter.FilterOptions

import productinfo.BrandItem
import productinfo.ProductAttribute
import productinfo.ProductCardInfo
import productinfo.PromotionType

import errors.MemberZoneErrorCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.math.BigDecimal

/**
 * Of the constructor dependencies, only dataSource is used in this class, and querySalePage is the
 * only method that adds product cards to it and refreshes it.
 */
class SalePageRepo constructor(
    val dataSource: SalePageDataSource,
    val recommendProductARepo: RecommendProductARepo,
    val recommendProductBRepo: ProductPageRecommendBRepo,
) {
    var primaryFilterOptions: FilterOptions = FilterOptions()
    var secondaryFilterOptions: FilterOptions = FilterOptions()

    // Maps the "code" attribute of the first GraphQL error to a sale page error code
    private fun toException(errors: List<Error>): Exception {
        // Only the first error is read, so callers must pass a non-empty list, and the code
        // attribute is cast to a nullable String.
        val code: String? = errors[0].customAttributes["code"] as String?
        val message: String = errors[0].message
        return if (code != null) {
            when (code) {
                "SALEPAGE_MAIN_NOT_ON_SALE" -> {
                    Exception(buildErrorMessage("05"))
                }

                "SALEPAGE_MAIN_INFO_ERROR" -> {
                    Exception(buildErrorMessage("01"))
                }

                "SALEPAGE_SUB_INFO_ERROR" -> {
                    Exception(buildErrorMessage("02"))
                }

                "CACHE_ERROR" -> {
                    Exception(buildErrorMessage("98"))
                }

                "FETCH_API_ERROR" -> {
                    // The match is case-sensitive, so for FETCH_API_ERROR a message like "upstream
                    // timeout" gives sub-code "03", and any other message, including "Timeout",
                    // gives "04".
                    if (message.contains("timeout")) {
                        Exception(buildErrorMessage("03"))
                    } else {
                        Exception(buildErrorMessage("04"))
                    }
                }

                else -> {
                    // Any code not listed above, for example a new server code, maps to the
                    // generic sub-code "99".
                    Exception(buildErrorMessage("99"))
                }
            }
        } else {
            // With no code attribute, the exception message is the bare string "99" and not a
            // message built by buildErrorMessage.
            Exception("99")
        }
    }

    /**
     * The message always uses the BFF API info, the fixed segment "001" and the SalePage category,
     * so only the trailing sub-code differs between the cases of toException.
     */
    private fun buildErrorMessage(code: String) = MemberZoneErrorCode.create(
        MemberZoneErrorCode.ApiErrorInfo.BFF,
        "001",
        code,
        MemberZoneErrorCode.ErrorCategory.SalePage
    )

    /**
     * Returns an empty list when the response carries no bundle blocks;
     * any failure is reported as [BundleApiErrorException].
     */
    @Throws(BundleApiErrorException::class)
    suspend fun getBundleInfo(salePageId: String): List<BundleInfoData> {
        // The try covers the id parsing, the call and the code check, so every failure, including
        // the one thrown just below, surfaces as a new BundleApiErrorException without the
        // original cause attached.
        return try {
            val shopId = AppConfig2.getShopId()
            val response = withContext(
                Dispatchers.IO
            ) {
                // salePageId.toInt() throws NumberFormatException for a non-numeric id such as
                // "abc", and the catch below turns that into BundleApiErrorException.
                SalePageBundleInfoCall(salePageId.toInt(), shopId.toString())
            }

            // A null code counts as success, and the comparison ignores case, so "SUCCESS" passes
            // while "Failed" throws.
            if (response.getCode() != null && !response.getCode().equals("Success", true)) {
                throw BundleApiErrorException()
            }

            // A null data or bundleBlocks gives an empty list, not an error.
            response.data?.bundleBlocks?.map {
                BundleInfoData.BundleInfoFactory.fromBundleBlock(it)
            } ?: emptyList()
        } catch (e: Exception) {
            throw BundleApiErrorException()
        }
    }

    /**
     * Returns null without a network call when the spec data, its chart id or its version is
     * missing; the version is sent as a string. Failures of the call are not caught here, so they
     * propagate out of querySalePage.
     */
    suspend fun getSpecChartHTMLContent(
        specData: Android_salePage_extraQuery.SpecChartData?,
        shopId: Int,
    ): String? {
        specData ?: return null
        val specChartId = specData.specChartId ?: return null
        val version = specData.specChartVersion ?: return null

        val response = withContext(Dispatchers.IO) {
            SpecChartCall(shopId, specChartId, version.toString())
        }

        return response.data.content
    }

    // Any failure while fetching or mapping yields an empty list
    suspend fun getIxroRixCoordinates(body: IxroRixCoordinateRequestBody): List<IxroRixData> {
        return try {
            val response = withContext(Dispatchers.IO) {
                IxroRixCoordinateCall(body)
            }
            // Null items in the response are dropped before mapping, so the result can be shorter
            // than the raw item list.
            response.item.filterNotNull().map { IxroRixData.fromItem(it) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * GraphQL errors are rethrown through toException, and a missing backInStock, subscribedSku or
     * skuList gives an empty list. The shop id comes from AppConfig2, not from the caller.
     */
    suspend fun queryBackInStockSubscribedBySalePageId(salePageId: String, subscriberId: String): List<Android_getBackInStockQuery.SkuList> {
        return GraphqlFlowHelper.executeQuery(
            Android_getBackInStockQuery(
                shopId = AppConfig2.getShopId(),
                salePageId = salePageId,
                userMemberKey = subscriberId,
            )
        ).unwrapWithErrors { errors, _ -> throw toException(errors) }
            .backInStock
            ?.subscribedSku
            ?.skuList
            ?: emptyList()
    }

    /**
     * The three queries run in sequence, and each throws the mapped exception on GraphQL errors,
     * so a failure in any of them aborts the method before the data source is touched.
     */
    suspend fun querySalePage(shopId: Int, salePageId: String): TelreMex2 {
        val response1 = querySalePageInfo(shopId, salePageId)
        val response2 = querySalePageExtra(shopId, salePageId)
        val response3 = querySalePageRealtimeInfo(shopId, salePageId)

        // Main info data exists only when both the info query and the extra query return mainInfo;
        // otherwise Data is built with null.
        val salePage = response1.salePage?.mainInfo?.let { mainInfo ->
            response2.salePage?.mainInfo?.let { subInfo ->
                MainInfoData(
                    mainInfo,
                    subInfo
                )
            }
        }
        val salePageInfo = Data(salePage)
        val v2Info = SalePageV2Info()
        v2Info.data = salePageInfo

        val salePageDescriptionData = SalePageAdditionalInfo(response2.salePage?.subInfo)

        val leadTime = SalePageHotList(response2.salePage?.hotList)

        // Null template entries are removed, and a missing layoutTemplate gives an empty template
        // list.
        val listTemplates = LayoutTemplateData(response2.salePage?.layoutTemplate?.filterNotNull() ?: emptyList()).templates

        // When real-time data is absent, a default SalePageRealTimeData is used so the result
        // never holds null here.
        val realTimeData = response3.salePage?.realTimeData?.let {
            SalePageRealTimeData(RealTimeInfoData(it))
        } ?: SalePageRealTimeData()

        // Null entries are dropped before SellingQtyData computes the quantity, and a missing list
        // gives 0.
        val sellingQty = response3.salePage?.sellingQty?.filterNotNull()?.let { SellingQtyData(it).sellingQty } ?: 0

        // The plain let (not ?.let) runs even when the preview is null, producing a preview with
        // isEnable false, 0.0 stars, 0 reviews and an empty list. A null review item becomes an
        // entry with empty strings and zeros.
        val preview = response2.salePage?.salePageReviewPreview.let { review ->
            SalePageReviewPreview(
                review?.isEnable ?: false,
                review?.averageStarLevel ?: 0.0,
                review?.totalReviewQty ?: 0,
                review?.reviews?.map { item ->
                    SalePageReview(
                        item?.userName ?: "",
                        item?.dateTime?.value ?: 0L,
                        item?.starLevel?.toInt() ?: 0,
                        item?.skuName ?: "",
                        item?.content ?: ""
                    )
                } ?: listOf()
            )
        }

        // Regular order data is built only when the checker accepts the merged majorList, and the
        // setting is handed to SalePageRegularOrder.from even if it is null.
        val regularOrder = if (RegularSalePageChecker.isRegularOrderSalePage(salePageInfo.majorList)) response2.salePage?.regularSalePageSetting.let { regularPageSetting ->
            SalePageRegularOrder.from(regularPageSetting)
        } else {
            null
        }

        // The whole category is null when salePageRelatedCategory is missing. The major category
        // is built only when both its id and name are present, mirror categories missing either
        // are dropped, and null hierarchy levels default to id 0, empty name and level 0.
        val category = response2.salePage?.salePageRelatedCategory?.let { relatedCategory ->
            RelatedCategoryData(
                relatedCategory.salePageId,
                relatedCategory.majorShopCategory
                    ?.let { shopCategory ->
                        shopCategory.categoryId?.let { categoryId ->
                            shopCategory.categoryName?.let { categoryName ->
                                RelatedCategory(
                                    categoryId,
                                    categoryName,
                                    shopCategory.categoryHierarchy?.map { hierarchy ->
                                        CategoryLevel(
                                            hierarchy?.id ?: 0,
                                            hierarchy?.name ?: "",
                                            hierarchy?.level ?: 0
                                        )
                                    }
                                )
                            }
                        }
                    },
                relatedCategory.mirrorShopCategoryList?.mapNotNull { category ->
                    category?.categoryId?.let { categoryId ->
                        category.categoryName?.let { categoryName ->
                            RelatedCategory(
                                categoryId,
                                categoryName,
                                category.categoryHierarchy?.map { hierarchy ->
                                    CategoryLevel(
                                        hierarchy?.id ?: 0,
                                        hierarchy?.name ?: "",
                                        hierarchy?.level ?: 0
                                    )
                                }
                            )
                        }
                    }
                } ?: listOf()
            )
        }

        // A tag with a null or empty name or tagKey is skipped, so a tag with key "k1" and name ""
        // is left out.
        val mBrandItems: List<BrandItem> = response2.salePage?.salePageRelatedProductBrand?.productBrandTags?.mapNotNull { tag ->
            if (tag?.name.isNullOrEmpty() || tag?.tagKey.isNullOrEmpty()) {
                null
            } else {
                BrandItem(tag?.tagKey ?: "", tag?.name ?: "")
            }
        } ?: listOf()

        val spec = response2.salePage?.salePageListingAdditionalInfo?.specChartData

        // This suspends on a network call whenever the spec data carries an id and a version, and
        // its exceptions are not caught here.
        val specChartHtmlContent = getSpecChartHTMLContent(spec, shopId)

        val isIndividualIsExcludeLoyaltyPoint = response2.salePage?.salePageListingAdditionalInfo?.isLoyaltyPointExcluded ?: false

        // A missing promotion id becomes 0, the raw promotionType is looked up by value, and a
        // missing list gives an empty tag list.
        val tagList = response2.salePage?.salePageListingAdditionalInfo?.promotionInfoList?.map { item ->
            ProductAttribute(
                item?.id?.toLong() ?: 0,
                PromotionType.findByValue(item?.promotionType),
                item?.label ?: "",
                item?.memberCollectionId ?: ""
            )
        } ?: listOf()

        val mProductCardInfo = ProductCardInfo(
            isIndividualIsExcludeLoyaltyPoint,
            tagList,
            response2.salePage?.salePageListingAdditionalInfo?.specChartData?.let {
                SpecChartData(
                    it.specChartId,
                    it.title,
                    it.specChartVersion
                )
            }
        )

        // View data is produced only when the spec data, its title and the fetched HTML are all
        // present; a chart whose HTML came back null is left out.
        val mSpecChartViewData: SpecChartViewData? = when {
            (spec == null) -> null
            else -> {
                val title = spec.title
                if (title != null && specChartHtmlContent != null) {
                    SpecChartViewData(
                        title,
                        spec.specChartId,
                        spec.specChartVersion,
                        specChartHtmlContent
                    )
                } else {
                    null
                }
            }
        }

        // Missing prices become BigDecimal of 0.0. BigDecimal.valueOf uses the canonical decimal
        // string of the double.
        val addOnsProducts = response2.salePage?.salePageListingAddOnsInfo?.addOnsProducts?.filterNotNull()?.map { item ->
            AddOnsProduct(
                item.salePageId ?: 0,
                item.title ?: "",
                item.picUrl ?: "",
                item.isSoldOut ?: false,
                BackInStockStatus.findByValue(item.soldOutActionType ?: ""),
                BigDecimal.valueOf(item.price ?: 0.0),
                BigDecimal.valueOf(item.suggestPrice ?: 0.0),
                BigDecimal.valueOf(item.minAddOnsPrice ?: 0.0),
                item.isShowOriginPrice ?: false,
            )
        } ?: listOf()
        // totalCount is taken from the response, or 0 if missing, and is not derived from the size
        // of the mapped list.
        val mSalePageAddOnsInfo = SalePageAddOnsInfo(
            addOnsProducts,
            response2.salePage?.salePageListingAddOnsInfo?.totalCount ?: 0,
        )
        // The add-on products are converted to product cards and added to the data source before
        // refresh is called, so the refresh sees them.
        dataSource.productCards.addAll(addOnsProducts.map(ProductCardEntity.Factory::fromAddOnsProduct))
        dataSource.refresh()

        return TelreMex2(
            v2Info,
            salePageDescriptionData,
            leadTime,
            listTemplates,
            realTimeData,
            sellingQty,
            preview,
            regularOrder,
            category,
            mBrandItems,
            mProductCardInfo,
            mSpecChartViewData,
            mSalePageAddOnsInfo,
        )
    }

    /**
     * The filter limits works to this sale page id, and of the returned boards only the first
     * board's works are mapped.
     */
    suspend fun queryIxroRixList(shopId: Int, salePageId: String): List<IxroRixData> {
        val response = GraphqlFlowHelper.executeQueryV2(
            Android_getIxroRixListQuery(
                shopId = shopId,
                paginationChildInfo = Input.optional(
                    PagingInput(
                        cursor = Input.absent(),
                        skip = 0
                    )
                ),
                paginationInfo = Input.optional(
                    PagingInput(
                        cursor = Input.optional(15),
                        skip = 0
                    )
                ),
                filterOptions = Input.optional(
                    listOf(
                        WorkFilterInput(
                            type = "salePageId",
                            values = listOf(salePageId),
                            filterType = WorkFilterType.SINGLE,
                        )
                    )
                )
            )
        )

        // The error handler does nothing, so GraphQL errors are ignored, and any missing link in
        // the chain gives an empty list.
        return response.unwrapWithErrors { _, _ -> }
            ?.boardModule
            ?.boardContent
            ?.boards
            ?.firstOrNull()
            ?.workContent
            ?.works
            ?.map { IxroRixData.fromWork(it) } ?: emptyList()
    }

    /**
     * The session token is read from AppConfig2 each time the query is built, and any GraphQL
     * error is rethrown through toException.
     */
    suspend fun querySalePageExtra(
        shopId: Int,
        salePageId: String,
    ): Android_salePage_extraQuery.Data {
        return GraphqlFlowHelper.executeQueryV2(
            Android_salePage_extraQuery(
                sellerId = shopId,
                salePageId = salePageId,
                source = SalePageSourceType.ANDROIDAPP,
                salepageLabel = Input.optional(CategoryLabel.Currency.toString()),
                salepageLabelIdentifier = "MobileHome",
                spLabel = "SpItemAd",
                shopCategoryLabelIdentifier = Input.optional("ShopCategory"),
                sessionToken = AppConfig2.sessionToken,
                promotionSourcePageType = Input.optional(PromotionSourcePageType.SALEPAGE)
            )
        ).unwrapWithErrors { errors, _ -> throw toException(errors) }
    }

    /**
     * Any GraphQL error is rethrown through toException; querySalePage uses mainInfo from this
     * response together with the extra query's.
     */
    suspend fun querySalePageInfo(
        shopId: Int,
        salePageId: String,
    ): Android_salePageQuery.Data {
        return GraphqlFlowHelper.executeQueryV2(
            Android_salePageQuery(
                shopId = shopId,
                salePageId = salePageId,
                source = SalePageSourceType.ANDROIDAPP
            )
        ).unwrapWithErrors { errors, _ -> throw toException(errors) }
    }

    /**
     * Any GraphQL error is rethrown through toException; querySalePage reads real-time data and
     * selling quantity from this response.
     */
    suspend fun querySalePageRealtimeInfo(
        shopId: Int,
        salePageId: String,
    ): Android_salePage_realtime_infoQuery.Data {
        return GraphqlFlowHelper.executeQuery(
            Android_salePage_realtime_infoQuery(
                shopId = shopId,
                salePageId = salePageId,
                source = SalePageSourceType.ANDROIDAPP
            )
        ).unwrapWithErrors { errors, _ -> throw toException(errors) }
    }

    /**
     * Errors are ignored by the empty handler, and a null page is replaced by a page with an empty
     * product list, empty channel info and a null sale page, so callers always get a page object.
     */
    suspend fun querySalePageSmartTagModule(shopId: Int, salePageId: String): SalePageSmartTagData {
        return GraphqlFlowHelper.executeQueryV2(
            Android_smartTagDataQuery(
                shopId = shopId,
                pageType = SmartTagPageType.SALEPAGE,
                objectKey = salePageId,
                hasCache = true,
            )
        ).unwrapWithErrors { _, _ -> }
            .smartTag
            .page
            .let {
                SalePageSmartTagData(
                    page = it
                        ?: Android_smartTagDataQuery.Page(
                            productList = listOf(),
                            productInfo = Android_smartTagDataQuery.ProductInfo(
                                channelInfo = listOf(),
                                salePage = null,
                            ),
                        ),
                )
            }
    }

    /**
     * Each module is queried only when its flag is true, ixrorix first and smart tag second. A
     * disabled module gets empty defaults: an empty works list, or smart tag data with empty page
     * and hash tag lists.
     */
    suspend fun querySalePageThirdPartyInfo(
        shopId: Int,
        salePageId: String,
        isIxroRixModuleEnabled: Boolean,
        isSmartTagModuleEnabled: Boolean,
    ): SalePageThirdPartyInfo {
        return SalePageThirdPartyInfo(
            ixroRixRelatedWorks = when (isIxroRixModuleEnabled) {
                true -> queryIxroRixList(shopId, salePageId)
                else -> listOf()
            },
            smartTagInfo = when (isSmartTagModuleEnabled) {
                true -> querySalePageSmartTagModule(shopId, salePageId)
                else -> SalePageSmartTagData(
                    page = listOf(),
                    hashTags = listOf(),
                )
            },
        )
    }
}
