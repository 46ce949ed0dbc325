package com.torlanix.data.model.promotion.discount

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class SourcePage(
    @SerializedName("SourceCode")
    val sourceCode: String? = null
)
