package com.torlanix.data.model.layout

import com.google.gson.annotations.SerializedName

/** Layout template data under its code. */
data class LayoutTemplateCodeAndData(
    @JvmField @SerializedName("Code")
    val Code: String = "",
    @JvmField @SerializedName("Data")
    val Data: List<LayoutTemplateData> = emptyList()
)
