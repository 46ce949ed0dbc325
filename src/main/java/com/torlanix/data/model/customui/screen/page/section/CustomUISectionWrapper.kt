package com.torlanix.data.model.customui.screen.page.section

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class CustomUISectionWrapper(
    @SerializedName("Action")
    val action: String? = null,
    @SerializedName("CustomName")
    val customName: String? = null,
    @SerializedName("ActionMeta")
    val actionMeta: String? = null,
    @SerializedName("SectionBaseInfo")
    val sectionBaseInfo: String? = null
)
