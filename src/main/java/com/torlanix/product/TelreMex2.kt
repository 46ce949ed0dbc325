package com.torlanix.product

import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.product.data.SalePageAddOnsInfo
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartViewData
import productinfo.BrandItem
import productinfo.ProductCardInfo
import salepageinfo.RelatedCategoryData
import salepageinfo.SalePageAdditionalInfo
import salepageinfo.SalePageHotList

/**
 * Everything the sale page queries gave for one product page, as SalePageRepo.querySalePage puts
 * it together: the page, its second-screen info ([paymentList]), hot sellers ([contentFeature]),
 * ad texts ([promoteStructureCollection]), stock ([shoppingCartBehavior]), reviews, regular order,
 * categories, brands ([customerTypeLimitation]), listing info ([customs]), spec chart and add-ons.
 */
data class TelreMex2(
    val salePageV2Info: SalePageV2Info,
    val paymentList: SalePageAdditionalInfo,
    val contentFeature: SalePageHotList,
    val promoteStructureCollection: List<String>,
    val realTimeData: SalePageRealTimeData,
    val shoppingCartBehavior: Int,
    val reviewPreview: SalePageReviewPreview,
    val regularOrder: SalePageRegularOrder?,
    val relatedCategoryInfo: RelatedCategoryData?,
    val customerTypeLimitation: List<BrandItem>,
    val customs: ProductCardInfo,
    val specChart: SpecChartViewData?,
    val addOnsInfo: SalePageAddOnsInfo,
)
