package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** API response envelope of a bundle sale page's blocks; a null [code] counts as success. */
data class BundleInfoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Code")
    private val code: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    data class Data(@SerializedName("BundleBlocks") val bundleBlocks: List<BundleBlock>? = null)

    fun getCode(): String? = code
}
