package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Request body to move points from one card to another. */
data class TransferPointRequestBody(
    @SerializedName("CompanyId")
    val companyId: Int = 0,
    @SerializedName("FromMembershipCardCode")
    val fromMembershipCardCode: String? = null,
    @SerializedName("ToMembershipCardCode")
    val toMembershipCardCode: String? = null
)
