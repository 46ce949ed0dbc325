/*
 * Pairs a sale page's v2 info Data with its real-time stock and price data and the v2 response's
 * return code, and exposes the page's fields through read-only getters. Each getter reads
 * salePageInfo on every call, except isSoldOut, which reads realTimeData. Parcelize writes the
 * three constructor properties into a Parcel, and Data and SalePageRealTimeData go in as
 * Serializable. A wrapper never changes after it is built, so new real-time data means building a
 * new wrapper.
 */
package com.torlanix.data.model.salepagev2info

import com.torlanix.data.model.promotionprice.PricePromotion
import android.os.Parcelable
import com.torlanix.data.model.salepage.SalePageRealTimeData
import kotlinx.parcelize.Parcelize

/** A sale page's v2 info together with its real-time data; [EMPTY] stands for a missing or failed page. */
@Parcelize
class SalePageWrapper @JvmOverloads constructor(
    val salePageInfo: Data,
    val realTimeData: SalePageRealTimeData = SalePageRealTimeData.EMPTY,
    /** The shop's return code for the v2 info this page came from ("API0001" when it was found). */
    val salePageV2InfoReturnCode: String? = null,
) : Parcelable {
    /**
     * Builds the wrapper from a whole v2 response and keeps its returnCode as
     * salePageV2InfoReturnCode. The elvis covers Gson having stored null in the non-null data
     * field, as with "Data": null, and uses an empty Data instead.
     */
    @JvmOverloads constructor(info: SalePageV2Info, realTimeData: SalePageRealTimeData = SalePageRealTimeData.EMPTY) : this(info.data ?: Data(), realTimeData, info.returnCode)

    /**
     * salePageId and id read the same field, Data.salePageId.
     */
    val salePageId get() = salePageInfo.salePageId
    val id get() = salePageInfo.salePageId
    val code get() = salePageInfo.code
    val title get() = salePageInfo.title
    val salePageKindDef get() = salePageInfo.salePageKindDef
    val statusDef get() = salePageInfo.statusDef
    val soldOutActionType get() = salePageInfo.soldOutActionType
    val price get() = salePageInfo.price
    val suggestPrice get() = salePageInfo.suggestPrice
    val skuPropertySetList get() = salePageInfo.skuPropertySetList
    /**
     * mainImageList and imageList both return Data.imageList.
     */
    val mainImageList get() = salePageInfo.imageList
    val imageList get() = salePageInfo.imageList
    val majorList get() = salePageInfo.majorList
    val isShareToBuy get() = salePageInfo.isShareToBuy
    val isSalePageBundle get() = salePageInfo.isSalePageBundle
    val isPointsPayProduct get() = salePageInfo.isPointsPayProduct
    val shopCategoryId get() = salePageInfo.shopCategoryId
    val shopCategoryText get() = salePageInfo.shopCategoryText
    val payProfileTypeList get() = salePageInfo.payProfileTypeList
    val freeShippingTag get() = salePageInfo.freeShippingTag
    /**
     * Sold-out state comes only from the real-time data, so a wrapper holding
     * SalePageRealTimeData.EMPTY reports false.
     */
    val isSoldOut get() = realTimeData.isSoldOut
    val minPrice get() = salePageInfo.minPrice
    val maxPrice get() = salePageInfo.maxPrice
    val minSuggestPrice get() = salePageInfo.minSuggestPrice
    val soldQty get() = salePageInfo.soldQty
    val isShowTelriNexList get() = salePageInfo.isShowTelriNexList
    val telriNexListUri get() = salePageInfo.telriNexListUri
    val isDisplayExcludeCyteRoDiscount get() = salePageInfo.isDisplayExcludeCyteRoDiscount
    val isShowSoldQty get() = salePageInfo.isShowSoldQty
    val isShowStockQty get() = salePageInfo.isShowStockQty
    val isShowSellingStartDateTime get() = salePageInfo.isShowSellingStartDateTime
    val sellingStartDateTime get() = salePageInfo.sellingStartDateTime
    val listingStartDateTime get() = salePageInfo.listingStartDateTime
    val firstScreenLeadingYoutubeURL get() = salePageInfo.firstScreenLeadingYoutubeURL
    val firstScreenTailingYoutubeURL get() = salePageInfo.firstScreenTailingYoutubeURL
    val isPurchaseExtra get() = salePageInfo.isPurchaseExtra
    val purchaseExtraAmountThreshold get() = salePageInfo.purchaseExtraAmountThreshold
    val isHiddenSalePage get() = salePageInfo.isHiddenSalePage
    val pointsPayPairs get() = salePageInfo.pointsPayPairs
    val isEnableBookingPickupDate get() = salePageInfo.isEnableBookingPickupDate
    val prepareDays get() = salePageInfo.prepareDays
    val availablePickupStartDateTime get() = salePageInfo.availablePickupStartDateTime
    val availablePickupEndDateTime get() = salePageInfo.availablePickupEndDateTime
    val locationId get() = salePageInfo.locationId
    val displayTagGroups get() = salePageInfo.displayTagGroups
    val salePageGroup get() = salePageInfo.salePageGroup
    /**
     * Maps each DiscountPrice through PricePromotion.from on every read, so each access builds a
     * new list.
     */
    val promotionPriceList get() = salePageInfo.promotionPriceList.map(PricePromotion::from)
    val isRestricted get() = salePageInfo.isRestricted
    val shortDescription get() = salePageInfo.shortDescription
    val subDescript get() = salePageInfo.subDescript
    val isAPPOnlyPromotion get() = salePageInfo.isAPPOnlyPromotion
    val canOverseaShipping get() = salePageInfo.canOverseaShipping
    val productType get() = salePageInfo.productType
    val serviceTye get() = salePageInfo.serviceTye
    val promotions get() = salePageInfo.promotions
    val gifts get() = salePageInfo.gifts
    val eCoupons get() = salePageInfo.eCoupons

    fun enableIsComingSoon(): Boolean = salePageInfo.enableIsComingSoon

    fun hasSKU(): Boolean = salePageInfo.hasSKU

    /**
     * Returns the same list as the skuPropertySetList property.
     */
    fun getSKUPropertySetList() = salePageInfo.skuPropertySetList

    companion object {
        @JvmField val EMPTY = SalePageWrapper(Data())
    }
}
