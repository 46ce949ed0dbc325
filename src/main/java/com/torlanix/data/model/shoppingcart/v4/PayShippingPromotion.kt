package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Promotion message shown for a pay or shipping type. */
data class PayShippingPromotion(
    @SerializedName("Tag")
    val tag: Text? = null,
    @SerializedName("Title")
    val title: Text? = null
) : Serializable {
    /** A text with its colour. */
    data class Text(
        @SerializedName("Text") val text: String? = null,
        @SerializedName("Color") val color: String? = null,
        @SerializedName("BackgroundColor") val backgroundColor: String? = null
    ) : Serializable
}
