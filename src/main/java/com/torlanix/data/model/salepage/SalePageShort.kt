package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.io.Serializable
import java.math.BigDecimal

/** Short form of a sale page used in lists. */
data class SalePageShort(
    @SerializedName("SalePageId")
    val salePageId: Int = 0,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("PicUrl")
    val picUrl: String? = null,
    @SerializedName("PicList")
    val picList: List<String> = emptyList(),
    @SerializedName("Price")
    val price: BigDecimal? = null,
    @SerializedName("SuggestPrice")
    val suggestPrice: BigDecimal? = null,
    @SerializedName("PriceDisplayType")
    val priceDisplayType: PriceDisplayType? = null,
    @SerializedName("PairsPrice")
    val pairsPrice: BigDecimal? = null,
    @SerializedName("PairsPoints")
    val pairsPoints: Int? = null,
    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean = false,
    @SerializedName("SoldOutActionType")
    val soldOutActionType: String? = null,
    @SerializedName("IsRestricted")
    val isRestricted: Boolean = false,
    @SerializedName("SellingStartDateTime")
    val sellingStartDateTime: TorlanixDate? = null,
    @SerializedName("ListingStartDateTime")
    val listingStartDateTime: TorlanixDate? = null,
    @SerializedName("IsShowSellingStartDateTime")
    val isShowSellingStartDateTime: Boolean = false,
    @SerializedName("EnableIsComingSoon")
    val enableIsComingSoon: Boolean = false
) : Serializable
