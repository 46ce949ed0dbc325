package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cytero.CyteRoShopCyteRo
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.DiscountPrice
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepage.SalePageImage
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import salepageinfo.MainInfoData
import java.io.Serializable
import java.math.BigDecimal

/** Sale page info payload of the sale page v2 API. */
data class Data(
    @SerializedName("Id")
    val salePageId: Int = 0,
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("Code")
    val code: String = "",
    @SerializedName("SalePageKindDef")
    val salePageKindDef: String? = null,
    @SerializedName("StatusDef")
    val statusDef: String = "",
    @SerializedName("SoldOutActionType")
    val soldOutActionType: String? = null,
    @SerializedName("Price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("SuggestPrice")
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("MinPrice")
    val minPrice: BigDecimal? = null,
    @SerializedName("MaxPrice")
    val maxPrice: BigDecimal? = null,
    @SerializedName("MinSuggestPrice")
    val minSuggestPrice: BigDecimal? = null,
    @SerializedName("SoldQty")
    val soldQty: Int? = null,
    @SerializedName("SKUPropertySetList")
    val skuPropertySetList: List<SKUPropertySet> = emptyList(),
    @SerializedName("ImageList")
    val imageList: List<SalePageImage> = emptyList(),
    @SerializedName("MajorList")
    val majorList: List<Major> = emptyList(),
    @SerializedName("HasSKU")
    val hasSKU: Boolean = false,
    @SerializedName("IsShareToBuy")
    val isShareToBuy: Boolean = false,
    @SerializedName("IsSalePageBundle")
    val isSalePageBundle: Boolean = false,
    @SerializedName("IsPointsPayProduct")
    val isPointsPayProduct: Boolean = false,
    @SerializedName("IsShowTelriNexList")
    val isShowTelriNexList: Boolean = false,
    @SerializedName("TelriNexListUri")
    val telriNexListUri: String? = null,
    @SerializedName("ShopCategoryId")
    val shopCategoryId: Int = 0,
    @SerializedName("ShopCategoryText")
    val shopCategoryText: String? = null,
    @SerializedName("PayProfileTypeList")
    val payProfileTypeList: List<String> = emptyList(),
    @SerializedName("FreeShippingTag")
    val freeShippingTag: String? = null,
    @SerializedName("SellingStartDateTime")
    val sellingStartDateTime: TorlanixDate? = null,
    @SerializedName("ListingStartDateTime")
    val listingStartDateTime: TorlanixDate? = null,
    @SerializedName("SalePageGroup")
    val salePageGroup: SalePageGroup? = null,
    @SerializedName("LocationId")
    val locationId: Int? = null,
    @SerializedName("PrepareDays")
    val prepareDays: Int? = null,
    @SerializedName("IsPurchaseExtra")
    val isPurchaseExtra: Boolean = false,
    @SerializedName("PurchaseExtraAmountThreshold")
    val purchaseExtraAmountThreshold: BigDecimal? = null,
    @SerializedName("IsShowStockQty")
    val isShowStockQty: Boolean = false,
    @SerializedName("IsShowSoldQty")
    val isShowSoldQty: Boolean = false,
    @SerializedName("IsShowSellingStartDateTime")
    val isShowSellingStartDateTime: Boolean = false,
    @SerializedName("IsHiddenSalePage")
    val isHiddenSalePage: Boolean = false,
    @SerializedName("IsEnableBookingPickupDate")
    val isEnableBookingPickupDate: Boolean = false,
    @SerializedName("IsDisplayExcludeCyteRoDiscount")
    val isDisplayExcludeCyteRoDiscount: Boolean = false,
    @SerializedName("EnableIsComingSoon")
    val enableIsComingSoon: Boolean = false,
    @SerializedName("FirstScreenLeadingYoutubeURL")
    val firstScreenLeadingYoutubeURL: String? = null,
    @SerializedName("FirstScreenTailingYoutubeURL")
    val firstScreenTailingYoutubeURL: String? = null,
    @SerializedName("PointsPayPairs")
    val pointsPayPairs: List<TelreMex.PointsPayPair> = emptyList(),
    @SerializedName("AvailablePickupStartDateTime")
    val availablePickupStartDateTime: TorlanixDate? = null,
    @SerializedName("AvailablePickupEndDateTime")
    val availablePickupEndDateTime: TorlanixDate? = null,
    @SerializedName("DisplayTagGroups")
    val displayTagGroups: List<DisplayTagGroup> = emptyList(),
    @SerializedName("PromotionPriceList")
    val promotionPriceList: List<DiscountPrice> = emptyList(),
    @SerializedName("IsRestricted")
    val isRestricted: Boolean = false,
    @SerializedName("ShortDescription")
    val shortDescription: String? = null,
    @SerializedName("SubDescript")
    val subDescript: String? = null,
    @SerializedName("IsAPPOnlyPromotion")
    val isAPPOnlyPromotion: Boolean = false,
    @SerializedName("CanOverseaShipping")
    val canOverseaShipping: Boolean = false,
    @SerializedName("ProductTypeDef")
    val productType: ProductTypeDef = ProductTypeDef.Normal,
    @SerializedName("ServiceType")
    val serviceTye: String? = null,
    @SerializedName("Promotions")
    val promotions: List<Promotion> = emptyList(),
    @SerializedName("Gifts")
    val gifts: List<Gift> = emptyList(),
    @SerializedName("ECoupons")
    val eCoupons: List<CyteRoShopCyteRo>? = null
) : Serializable {
    /** The sale page as the product page's GraphQL queries give it; no page ([main] null) is an empty one. */
    constructor(main: MainInfoData?) : this(
        salePageId = main?.salePageId ?: 0,
        title = main?.title ?: "",
        statusDef = main?.statusDef ?: "",
        soldOutActionType = main?.soldOutActionType,
        price = main?.price ?: BigDecimal.ZERO,
        suggestPrice = main?.suggestPrice ?: BigDecimal.ZERO,
        skuPropertySetList = main?.skuPropertySetList ?: emptyList(),
        imageList = main?.imageList ?: emptyList(),
        majorList = main?.majorList ?: emptyList(),
        hasSKU = main?.hasSKU ?: false,
        isShareToBuy = main?.isShareToBuy ?: false,
        isSalePageBundle = main?.isSalePageBundle ?: false,
        shopCategoryId = main?.shopCategoryId ?: 0,
        shopCategoryText = main?.shopCategoryText,
        payProfileTypeList = main?.payProfileTypeList ?: emptyList(),
        shortDescription = main?.shortDescription,
        subDescript = main?.subDescript,
        promotions = main?.promotions ?: emptyList(),
        gifts = main?.gifts ?: emptyList(),
        eCoupons = main?.eCoupons,
    )

    /** A major (shipping group) of the sale page; shipping type 7 is a regular order, 8 a partial pickup. */
    data class Major(
        @JvmField @SerializedName("ShippingTypeDef") val ShippingTypeDef: Int = 0,
        @JvmField @SerializedName("VirtualProductDisplayTypeDef") val VirtualProductDisplayTypeDef: String? = null
    ) : Serializable

    /** A gift that comes with the sale page. */
    data class Gift(
        @JvmField @SerializedName("SalePageId") val SalePageId: Long = 0L,
        @JvmField @SerializedName("Title") val Title: String? = null,
        @JvmField @SerializedName("PicUrl") val PicUrl: String? = null,
        @JvmField @SerializedName("SellingQty") val SellingQty: Int = 0
    ) : Serializable
}
