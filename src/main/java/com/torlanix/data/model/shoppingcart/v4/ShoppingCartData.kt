package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Content of a v4 shopping cart. */
data class ShoppingCartData(
    @SerializedName("ShopId")
    val shopId: Int? = null,
    @SerializedName("SelectedShippingArea")
    val selectedShippingArea: ShippingArea? = null,
    @SerializedName("SalePageGroupList")
    val salePageGroupList: List<SalePageGroupList> = emptyList(),
    @SerializedName("Overweight")
    val overweight: Overweight? = null,
    @SerializedName("SelectedDeliveryPeriod")
    val selectedDeliveryPeriod: SelectedDeliveryPeriod? = null,
    @SerializedName("SelectedMaxDeliveryCount")
    val selectedMaxDeliveryCount: SelectedMaxDeliveryCount? = null,
    @SerializedName("ReachQtyPromotionList")
    val reachQtyPromotionList: List<ReachQtyPromotionList> = emptyList(),
    @SerializedName("PromotionList")
    val promotionList: List<PromotionList> = emptyList(),
    @SerializedName("LocationList")
    val locationList: List<LocationList> = emptyList(),
    @SerializedName("SelectedCheckoutPayTypeGroup")
    val selectedCheckoutPayTypeGroup: DisplayPayType? = null,
    @SerializedName("SelectedCheckoutShippingTypeGroup")
    val selectedCheckoutShippingTypeGroup: DisplayShippingType? = null,
    @SerializedName("UnMappingCheckoutSalePageList")
    val unMappingCheckoutTelreMex: List<TelreMex>? = null
) : Serializable {
    /** Overweight flags of the cart. */
    data class Overweight(
        @SerializedName("IsNormalProductsOverweight") val isNormalProductsOverweight: Boolean = false,
        @SerializedName("IsOverweight") val isOverweight: Boolean = false
    ) : Serializable
}
