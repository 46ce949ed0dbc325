package com.torlanix.data.model.scan.standard

import com.google.gson.annotations.SerializedName

/** Result of scanning a product barcode. */
data class ScanResultData(
    @SerializedName("OnlineInfo")
    val onlineInfo: OnlineInfo? = null,
    @SerializedName("InternationalCode")
    val internationalCode: String? = null,
    @SerializedName("OfflineInfo")
    val offlineInfo: OfflineInfo? = null
) {
    /** Online part of a scan result. */
    data class OnlineInfo(@SerializedName("SalePage") val salePage: SalePage? = null)
    /** A sale page found by a scan. */
    data class SalePage(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Link") val link: String? = null,
        @SerializedName("Content") val content: String? = null,
        @SerializedName("MainImage") val mainImage: String? = null
    )
    /** Offline (store) part of a scan result. */
    data class OfflineInfo(@SerializedName("Name") val name: String? = null, @SerializedName("Price") val price: java.math.BigDecimal? = null)
}
