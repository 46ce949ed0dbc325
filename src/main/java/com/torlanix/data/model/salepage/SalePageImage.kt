package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One image of a sale page. */
data class SalePageImage(
    @JvmField @SerializedName("PicUrl")
    val PicUrl: String? = null
) : Serializable
