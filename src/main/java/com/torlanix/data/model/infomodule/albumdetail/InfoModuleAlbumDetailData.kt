package com.torlanix.data.model.infomodule.albumdetail

import com.google.gson.annotations.SerializedName

/** An album of the info module: its texts and the urls of its images. */
data class InfoModuleAlbumDetailData(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("PublishedDate") val publishedDate: String? = null,
    @SerializedName("GalleryList") val galleryList: List<String> = emptyList(),
)
