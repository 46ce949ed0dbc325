package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Request body to unbind a membership card. */
data class MemberCardUnbindRequestBody(
    @SerializedName("CompanyId")
    val companyId: Int = 0,
    @SerializedName("MembershipCardCode")
    val membershipCardCode: String? = null
)
