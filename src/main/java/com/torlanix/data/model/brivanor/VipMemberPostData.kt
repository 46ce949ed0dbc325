package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Server payload: the member's data as the member settings send it. */
class VipMemberPostData(
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Birthday") val birthday: String? = null,
)
