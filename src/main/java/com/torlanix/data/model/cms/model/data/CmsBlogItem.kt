package com.torlanix.data.model.cms.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An article of a CMS blog module. */
data class CmsBlogItem(
    @SerializedName("ItemIndex")
    val itemIndex: Int = 0,
    @SerializedName("ArticleTitle")
    val articleTitle: String? = null,
    @SerializedName("IsEnableArticleIntro")
    val isEnableArticleIntro: Boolean = false,
    @SerializedName("ArticleIntro")
    val articleIntro: String? = null,
    @SerializedName("IsEnableTag")
    val isEnableTag: Boolean = false,
    @SerializedName("TagText")
    val tagText: String? = null,
    @SerializedName("LinkUrl")
    val linkUrl: String? = null,
    @SerializedName("MediaType")
    val mediaType: String? = null,
    @SerializedName("VideoInfo")
    val videoInfo: VideoInfo = VideoInfo(),
    @SerializedName("ImageInfo")
    val imageInfo: ImageInfo = ImageInfo()
) : Serializable {
    /** Video of an article. */
    data class VideoInfo(@SerializedName("VideoUrl") val videoUrl: String? = null) : Serializable
    /** Image of an article. */
    data class ImageInfo(
        @SerializedName("PicUrl") val picUrl: String? = null,
        @SerializedName("ImageUrlMobile") val imageUrlMobile: String? = null,
        @SerializedName("MobileImageInfo") val mobileImageInfo: Size = Size()
    ) : Serializable

    /** Pixel size of an image. */
    data class Size(@SerializedName("Width") val width: Int = 0, @SerializedName("Height") val height: Int = 0) : Serializable
}
