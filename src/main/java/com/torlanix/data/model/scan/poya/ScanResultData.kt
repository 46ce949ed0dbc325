package com.torlanix.data.model.scan.poya

import com.google.gson.annotations.SerializedName

/** Result of scanning a product barcode (POYA). */
data class ScanResultData(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("InternationalCode")
    val internationalCode: String? = null,
    @SerializedName("SalePage")
    val salePage: Link = Link(),
    @SerializedName("IsShowPrice")
    val isShowPrice: Boolean = false,
    @SerializedName("StorePrices")
    val storePrices: List<StorePrice> = emptyList()
) {
    /** Link to the online sale page. */
    data class Link(@SerializedName("Link") val link: String? = null, @SerializedName("Content") val content: String? = null)
    /** Price of the product at one store. */
    data class StorePrice(@SerializedName("StoreName") val storeName: String? = null, @SerializedName("Items") val items: List<Item> = emptyList())

    /** A price line of a store. */
    data class Item(@SerializedName("Price") val price: java.math.BigDecimal? = null, @SerializedName("PricePrefix") val pricePrefix: String? = null)
}
