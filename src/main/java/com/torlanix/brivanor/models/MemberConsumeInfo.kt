package com.torlanix.brivanor.models

import com.google.gson.annotations.SerializedName

/** One of the member's spending totals shown with a member-zone menu entry. */
data class MemberConsumeInfo(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Amount") val amount: java.math.BigDecimal? = null,
)
