/*
 * Describes one promotion a sale page takes part in, as Gson reads it from the server's JSON: its
 * id, name and label, its active window, the members it targets and how its condition counts.
 * Every field has a default, so a missing key leaves a null name, a default TorlanixDate, an empty
 * tier list or the Unknown type. The nested MemberTier names a targeted tier by its card name.
 * TypeDef and the imported ConditionDiscountType classify the promotion. Being Serializable lets
 * it travel inside the Serializable sale page Data that lists it.
 */
package com.torlanix.data.model.salepagev2info

import app.promotion2.ConditionDiscountType
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotion.TargetMemberType
import com.torlanix.data.model.promotion.discount.PromotionDisplaySetting
import java.io.Serializable

/** A promotion the sale page takes part in. */
data class Promotion(
    @SerializedName("PromotionId")
    val promotionId: Int = 0,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("SalePagePromotionLabel")
    val salePagePromotionLabel: String? = null,
    @SerializedName("IsPromotionEngine")
    val isPromotionEngine: Boolean = false,
    @SerializedName("StartDateTime")
    val startDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("EndDateTime")
    val endDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("TargetRegionTypeDef")
    val targetRegionTypeDef: String? = null,
    @SerializedName("PromotionEngineTargetMemberType")
    val promotionEngineTargetMemberType: TargetMemberType? = null,
    @SerializedName("PromotionEngineMemberCollectionId")
    val promotionEngineMemberCollectionId: String? = null,
    @SerializedName("DisplaySetting")
    val displaySetting: PromotionDisplaySetting? = null,
    @SerializedName("PromotionTargetMemberTierList")
    val promotionTargetMemberTierList: List<MemberTier> = emptyList(),
    @SerializedName("TypeDef")
    val typeDef: TypeDef = TypeDef.Unknown,
    @SerializedName("DiscountTypeDef")
    val discountTypeDef: ConditionDiscountType = ConditionDiscountType.Unknown
) : Serializable {
    /** A member tier the promotion is for, by its card name. */
    data class MemberTier(
        @SerializedName("CrmShopMemberCardName")
        val crmShopMemberCardName: String = ""
    ) : Serializable

    /** What a promotion's condition counts, named as the server sends it. */
    enum class TypeDef {
        /**
         * from() matches on these entry names, so renaming an entry changes which server strings
         * map to it and sends the old ones to Unknown.
         */
        Unknown, TotalPrice, TotalPriceV2, CrmMemberTierTotalPrice, TotalQty, TotalQtyV2, ReachQty, RewardReachPrice, SalePageBundle, PromotionEngine;

        companion object {
            /**
             * Matches the name case-insensitively, so "totalqty" gives TotalQty. A null name or
             * one no entry has, such as "Coupon", returns Unknown rather than throwing as valueOf
             * would.
             */
            fun from(name: String?): TypeDef = entries.firstOrNull { it.name.equals(name, true) } ?: Unknown
        }
    }
}
