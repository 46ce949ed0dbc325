package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.DiscountPrice
import java.io.Serializable
import java.math.BigDecimal

/** Short form of a sale page used in lists. */
data class SalePageShort(
    @JvmField @SerializedName("SalePageId")
    val SalePageId: Int = 0,
    @JvmField @SerializedName("Title")
    val Title: String? = null,
    @JvmField @SerializedName("PicUrl")
    val PicUrl: String? = null,
    @JvmField @SerializedName("PicList")
    val PicList: List<String>? = null,
    @JvmField @SerializedName("Price")
    val Price: BigDecimal? = null,
    @JvmField @SerializedName("SuggestPrice")
    val SuggestPrice: BigDecimal? = null,
    @JvmField @SerializedName("IsSoldOut")
    val IsSoldOut: Boolean = false,
    @JvmField @SerializedName("SoldOutActionType")
    val SoldOutActionType: String? = null,
    @JvmField @SerializedName("SellingStartDateTime")
    val SellingStartDateTime: TorlanixDate? = null,
    @SerializedName("PriceDisplayType")
    val priceDisplayType: PriceDisplayType? = null,
    @SerializedName("PairsPrice")
    val pairsPrice: BigDecimal? = null,
    @SerializedName("PairsPoints")
    val pairsPoints: Int = 0,
    @SerializedName("DisplayTags")
    val displayTags: List<DisplayTagGroup>? = null,
    @SerializedName("PromotionPriceList")
    val promotionPriceList: List<DiscountPrice>? = null,
    @SerializedName("IsRestricted")
    val isRestricted: Boolean = false,
    @SerializedName("ListingStartDateTime")
    val listingStartDateTime: TorlanixDate? = null,
    @SerializedName("IsShowSellingStartDateTime")
    val isShowSellingStartDateTime: Boolean = false,
    @SerializedName("EnableIsComingSoon")
    val enableIsComingSoon: Boolean = false
) : Serializable
