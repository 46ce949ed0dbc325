package com.torlanix.data.model.customui

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper

/** A custom UI page (a screen's header, footer ...): its sections, and where each goes by section id. */
class CustomUIPageDataWrapper(
    @SerializedName("Sections")
    val sections: List<CustomUISectionWrapper> = emptyList(),
    @SerializedName("LayoutStructure")
    val layoutStructure: LayoutStructure? = null,
) {
    /** The section ids placed on the left, on the right and in the centre, in order. */
    class LayoutStructure(
        @SerializedName("Left") val left: List<String>? = null,
        @SerializedName("Right") val right: List<String>? = null,
        @SerializedName("Center") val center: List<String>? = null,
    )
}
