/*
 * Gson-mapped image size; width and height stay null when the JSON leaves them out.
 */
package app.pelsavia.data

import com.google.gson.annotations.SerializedName

data class ImageInfo(
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
