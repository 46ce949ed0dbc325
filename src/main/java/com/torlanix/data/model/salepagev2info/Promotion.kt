package com.torlanix.data.model.salepagev2info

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
    val promotionTargetMemberTierList: List<String> = emptyList()
) : Serializable
