package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** One block of a bundle: the sale pages it takes ([salepageScopes]) and how many must be bought from it. */
data class BundleBlock(
    @SerializedName("SalepageScopes")
    val salepageScopes: List<SalepageScope>? = emptyList(),
    @SerializedName("BlockQtyMust")
    val blockQtyMust: Int? = null
) {
    /** A sale page of the block; dates are in epoch seconds. */
    data class SalepageScope(
        @SerializedName("SalepageId") val salepageId: Int? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("PicUrl") val picUrl: String? = null,
        @SerializedName("IsClosed") val isClosed: Boolean? = null,
        @SerializedName("IsSoldout") val isSoldout: Boolean? = null,
        @SerializedName("HasSku") val hasSku: Boolean = false,
        @SerializedName("SkuInfo") val skuInfo: List<Int> = emptyList(),
        @SerializedName("SellingStartDateTime") val sellingStartDateTime: TorlanixDate? = null,
        @SerializedName("SellingEndDateTime") val sellingEndDateTime: TorlanixDate? = null,
    )
}
