/*
 * Carries every result gathered for one sale page load as a single immutable value. The sale page
 * wrapper sits alongside hot list, review preview, additional info, listing card info and add-ons
 * data, plus related categories, brands, works and coordinate items. Smart tag info, regular order
 * and spec chart data are nullable, so consumers must handle their absence, while the lists may be
 * empty.
 */
package com.torlanix.product

import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.data.BundleInfoData
import com.torlanix.product.data.SalePageAddOnsInfo
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartViewData
import productinfo.BrandItem
import productinfo.ProductCardInfo
import salepageinfo.SalePageAdditionalInfo
import salepageinfo.SalePageHotList
import ixrorix.IxroRixData

data class OnSalePageRequestFinished(
    val salePageWrapper: SalePageWrapper,
    val layoutTemplateTitles: List<String>,
    val salePageHotList: SalePageHotList,
    val ixroRixRelatedWorks: List<IxroRixData>,
    val smartTagInfo: SalePageSmartTagData?,
    val salePageReviewPreview: SalePageReviewPreview,
    val additionalInfo: SalePageAdditionalInfo,
    val stockQty: Int,
    val regularOrder: SalePageRegularOrder?,
    val relatedCategoryList: List<RelatedCategory>,
    val relatedBrandList: List<BrandItem>,
    val memberCollectionIds: List<String>,
    val salePageListingAdditionalInfo: ProductCardInfo,
    val specChartViewData: SpecChartViewData?,
    val addOnsInfo: SalePageAddOnsInfo,
    val ixroRixCoordinateItems:List<IxroRixData> ,
    val bundleInfoData: List<BundleInfoData>,
)
