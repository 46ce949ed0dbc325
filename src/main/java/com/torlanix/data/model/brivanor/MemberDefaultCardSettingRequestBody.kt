package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Request body that makes one membership card the member's default. */
data class MemberDefaultCardSettingRequestBody(
    @SerializedName("CompanyId") val companyId: Int = 0,
    @SerializedName("MembershipCardCode") val membershipCardCode: String? = null,
)
