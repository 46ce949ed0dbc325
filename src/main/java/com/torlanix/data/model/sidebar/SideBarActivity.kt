package com.torlanix.data.model.sidebar

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class SideBarActivity(
    @SerializedName("NextList")
    val nextList: List<String> = emptyList()
)
