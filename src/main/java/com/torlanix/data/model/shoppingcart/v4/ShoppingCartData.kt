package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Content of a v4 shopping cart. */
data class ShoppingCartData(
    @SerializedName("ShopId")
    val shopId: Int? = null,
    @SerializedName("SelectedShippingArea")
    val selectedShippingArea: ShippingArea? = null,
    @SerializedName("ShippingAreaList")
    val shippingAreaList: List<ShippingArea>? = null,
    @SerializedName("SubShippingAreaList")
    val subShippingAreaList: List<ShippingArea>? = null,
    @SerializedName("SalePageGroupList")
    val salePageGroupList: List<SalePageGroupList> = emptyList(),
    @SerializedName("SalePageGiftCyteRoGroupList")
    val salePageGiftCyteRoGroupList: List<SalePageGroupList>? = null,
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
    val unMappingCheckoutTelreMex: List<TelreMex>? = null,
    @SerializedName("BuyTypeOption")
    val buyTypeOption: com.torlanix.data.model.shoppingcart.BuyTypeOption? = null,
    @SerializedName("IsPromotionMutuallyExclusive")
    val isPromotionMutuallyExclusive: Boolean = false,
    @SerializedName("IsCyteRoApplicable")
    val isCyteRoApplicable: Boolean = false,
    @SerializedName("MaxUsableTotalDiscount")
    val maxUsableTotalDiscount: Long = 0L,
    @SerializedName("DeliveryCount")
    val deliveryCount: Int = 0,
    @SerializedName("DeliveryPeriodList")
    val deliveryPeriodList: List<SelectedDeliveryPeriod> = emptyList(),
    @SerializedName("TotalPrice")
    val totalPrice: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    @SerializedName("MemberTierPromotionDiscount")
    val memberTierPromotionDiscount: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    @SerializedName("NormalPromotionDiscount")
    val normalPromotionDiscount: java.math.BigDecimal? = null,
    @SerializedName("HasActiveCyteroCode")
    val hasActiveCyteroCode: Boolean = false,
    @SerializedName("CyteRoCouponDetailList")
    val cyteRoCouponDetailList: List<CyteRoCouponDetail> = emptyList(),
    @SerializedName("SelectedCyteRoSlaveId")
    val selectedCyteRoSlaveId: Long = 0L,
    @SerializedName("ShippingCouponDetailList")
    val shippingCouponDetailList: List<com.torlanix.data.model.cytero.ShippingCouponDetail>? = null,
    @SerializedName("SelectedShippingCyteRoSlaveId")
    val selectedShippingCyteRoSlaveId: Long? = null,
    @SerializedName("GiftCyteRoCouponDetailList")
    val giftCyteRoCouponDetailList: List<GiftCyteRoCouponDetail>? = null,
    @SerializedName("PromoCodeInfo")
    val promoCodeInfo: PromoCodeInfo? = null,
    @SerializedName("CheckoutType")
    val checkoutType: CheckoutType? = null,
    @SerializedName("CyteRoDiscount")
    val cyteRoDiscount: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    @SerializedName("LoyaltyPoint")
    val loyaltyPoint: LoyaltyPoint? = null,
    @SerializedName("SalePageCount")
    val salePageCount: Int? = null,
    @SerializedName("CrmMemberTier")
    val crmMemberTier: CrmMemberTier = CrmMemberTier(),
    @SerializedName("SubTotalPayment")
    val subTotalPayment: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    @SerializedName("TotalFee")
    val totalFee: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    @SerializedName("TotalPayment")
    val totalPayment: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    @SerializedName("FreeGiftPromotionList")
    val freeGiftPromotionList: List<FreeGiftPromotion>? = null
) : Serializable {
    /** A promotion that gives free gifts with the cart. */
    data class FreeGiftPromotion(@SerializedName("FreeGiftList") val freeGiftList: List<FreeGift> = emptyList()) : Serializable

    /** A free gift the cart gets. */
    data class FreeGift(@SerializedName("Title") val title: String = "") : Serializable

    /** Whether the member's tier comes from the shop's CRM contract. */
    fun hasCrmShopContract(): Boolean = crmMemberTier.crmShopMemberCardName != null

    /** Points the member spends on this cart: as a checkout discount, and on points-pay items. */
    data class LoyaltyPoint(
        @SerializedName("IsUsing") val isUsing: Boolean = false,
        @SerializedName("IsUsingPointsPay") val isUsingPointsPay: Boolean = false,
        @SerializedName("TotalPointsPay") val totalPointsPay: TotalPointsPay? = null,
        @SerializedName("CheckoutDiscountPrice") val checkoutDiscountPrice: java.math.BigDecimal = java.math.BigDecimal.ZERO
    ) : Serializable

    /** What the cart's points-pay items save. */
    data class TotalPointsPay(@SerializedName("TotalDiscount") val totalDiscount: java.math.BigDecimal = java.math.BigDecimal.ZERO) : Serializable

    /** The member's tier in the shop's CRM. */
    data class CrmMemberTier(@SerializedName("CrmShopMemberCardName") val crmShopMemberCardName: String? = null) : Serializable

    /** The promo code the member keyed in for this cart. */
    data class PromoCodeInfo(@SerializedName("PromoCode") val promoCode: String? = null) : Serializable

    /** The pay types the shop offers this cart, as the shop names them, and the pay and shipping types checkout offers. */
    data class CheckoutType(
        @SerializedName("OriginPayTypeList") val originPayTypeList: List<String>? = null,
        @SerializedName("DisplayPayTypeList") val displayPayTypeList: List<DisplayPayType>? = null,
        @SerializedName("DisplayShippingTypeList") val displayShippingTypeList: List<DisplayShippingType>? = null
    ) : Serializable

    /** Overweight flags of the cart. */
    data class Overweight(
        @SerializedName("IsNormalProductsOverweight") val isNormalProductsOverweight: Boolean = false,
        @SerializedName("IsOverweight") val isOverweight: Boolean = false
    ) : Serializable
}
