package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class BundleBlock(
    @SerializedName("SalepageScopes")
    val salepageScopes: List<String> = emptyList(),
    @SerializedName("BlockQtyMust")
    val blockQtyMust: String? = null
)
