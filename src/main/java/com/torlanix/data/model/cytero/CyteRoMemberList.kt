package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Member coupon list. */
data class CyteRoMemberList(
    @SerializedName("List")
    val list: List<CyteRoListItem> = emptyList(),
    /** The member's entries, each with the coupons the member holds. */
    @SerializedName("CyteRoList")
    val CyteRoList: List<Member>? = null
) {
    data class Member(
        @SerializedName("CyteRoList")
        val CyteRoList: List<CyteRoMemberCoupon> = emptyList()
    )
}
