package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.DiscountPrice
import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/** A product a coupon applies to. */
data class CyteRoProduct(
    @SerializedName("SalePageId")
    val salePageId: Long = 0L,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("SuggestPrice")
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("PicUrl")
    val picUrl: String? = null,
    @SerializedName("PicList")
    val picList: List<String> = emptyList(),
    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean = false,
    @SerializedName("SellingStartDateTime")
    val sellingStartDateTime: Long = 0L,
    @SerializedName("ListingStartDateTime")
    val listingStartDateTime: Long = 0L,
    @SerializedName("SoldOutActionType")
    val soldOutActionType: String? = null,
    @SerializedName("PriceDisplayType")
    val priceDisplayType: PriceDisplayType? = null,
    @SerializedName("PairsPrice")
    val pairsPrice: BigDecimal? = null,
    @SerializedName("PairsPoints")
    val pairsPoints: Long? = null,
    @SerializedName("IsRestricted")
    val isRestricted: Boolean = false,
    @SerializedName("IsShowSellingStartDateTime")
    val isShowSellingStartDateTime: Boolean = false,
    @SerializedName("EnableIsComingSoon")
    val enableIsComingSoon: Boolean = false,
    @SerializedName("DisplayTags")
    val displayTags: List<DisplayTagGroup>? = null,
    @SerializedName("PromotionPriceList")
    val promotionPriceList: List<DiscountPrice>? = null
)
