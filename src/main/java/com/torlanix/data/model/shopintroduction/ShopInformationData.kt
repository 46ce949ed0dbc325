package com.torlanix.data.model.shopintroduction

import com.google.gson.annotations.SerializedName

/** Shop information. */
data class ShopInformationData(
    @SerializedName("ShopIntroduceData")
    val shopIntroduceData: ShopIntroduceData? = null,
    @SerializedName("CustomerServiceList")
    val customerServiceList: List<CustomerService> = emptyList()
) {
    /** Shop summary. */
    data class ShopIntroduceData(@SerializedName("ShopSummaryMulHtmlUrl") val shopSummaryMulHtmlUrl: String? = null)
    /** One customer service entry. */
    data class CustomerService(@SerializedName("Type") val type: CustomServiceType? = null, @SerializedName("Name") val name: String? = null, @SerializedName("Value") val value: String? = null)
}
