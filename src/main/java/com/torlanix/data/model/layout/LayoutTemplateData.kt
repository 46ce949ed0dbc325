package com.torlanix.data.model.layout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An item (banner, image link) of a layout template. */
@Parcelize
data class LayoutTemplateData(
    @SerializedName("PicturePath")
    val picturePath: String? = null,
    @SerializedName("TargetInfo")
    val targetInfo: TargetInfo = TargetInfo(),
    /** The item's title and the link it opens, as a banner's tap reports them. */
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Link")
    val link: String? = null
) : Parcelable {
    /** Where the item links to. */
    @kotlinx.parcelize.Parcelize
    data class TargetInfo(@SerializedName("TargetType") val targetType: String? = null, @SerializedName("TargetProperty") val targetProperty: String? = null) : Parcelable
}
