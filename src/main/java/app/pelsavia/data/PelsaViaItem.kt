/*
 * Gson-mapped material entry with an image, title, link, close type, countdown seconds, image
 * size, update timestamp and per-day display frequency. The JSON keys imageUrlMobile and
 * mobileImageInfo fill imageUrl and imageInfo.
 */
package app.pelsavia.data

import com.google.gson.annotations.SerializedName

data class PelsaViaItem(
    @SerializedName("itemKey") val itemKey: String?,
    @SerializedName("imageUrlMobile") val imageUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("linkUrl") val linkUrl: String?,
    @SerializedName("adsCloseType") val adsCloseType: String?,
    @SerializedName("countdownSeconds") val countdownSeconds: Int?,

    @SerializedName("mobileImageInfo") val imageInfo: ImageInfo?,
    @SerializedName("updateTimestamp") val updateTimestamp: String?,
    @SerializedName("displayFrequencyPerDay") val displayFrequencyPerDay: Int?
)
