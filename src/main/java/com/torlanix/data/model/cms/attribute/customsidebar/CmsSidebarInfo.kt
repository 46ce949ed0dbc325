package com.torlanix.data.model.cms.attribute.customsidebar

import com.google.gson.annotations.SerializedName

/** CMS sidebar module. */
data class CmsSidebarInfo(
    @SerializedName("Attributes")
    val attributes: Attributes? = null
) {
    /** Sidebar menu switches. */
    class Attributes
}
