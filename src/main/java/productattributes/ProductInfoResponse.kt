/*
 * A Gson model of the product source: its type, id and provider, plus an optional maximum
 * recommendation count.
 */
package productattributes

import com.google.gson.annotations.SerializedName

data class ProductInfoResponse(
    @SerializedName("sourceType")
    var sourceType: String,
    @SerializedName("recommendationMaxCount")
    var recommendationMaxCount: Int?,
    @SerializedName("sourceId")
    var sourceId: String,
    @SerializedName("provider")
    var provider: String,
)
