/*
 * Text and background colours read from JSON as strings, without parsing here.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class FontStyleResponse(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null
)
