package app.infomodule.model

import com.google.gson.annotations.SerializedName

/** One row of an info module list: an article, video or album ([type]) with its texts and picture. */
data class InfoModuleItem(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("PublishedDate") val publishedDate: String? = null,
)
