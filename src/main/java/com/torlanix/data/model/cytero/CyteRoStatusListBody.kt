/*
 * Request body holding the coupons to query, paging by start index and page size, source, coupon
 * type and member; Gson writes each field under its annotated key.
 */
package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Request body for member coupon statuses. */
data class CyteRoStatusListBody(
    @SerializedName("CyteRoIdList")
    val cyteRoIdList: List<Long> = emptyList(),
    @SerializedName("CyteRoIds")
    val cyteRoIds: String? = null,
    @SerializedName("StartIndex")
    val startIndex: Long = 0L,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("PageSize")
    val pageSize: Int = 0,
    @SerializedName("CouponType")
    val couponType: String? = null,
    @SerializedName("MemberId")
    val memberId: Long = 0L
) {
    /**
     * For callers that have only the id string: cyteRoIdList is filled with an empty list, so it
     * is still sent, as [].
     */
    constructor(cyteRoIds: String?, startIndex: Long, source: String?, pageSize: Int, couponType: String?, memberId: Long) :
        this(emptyList(), cyteRoIds, startIndex, source, pageSize, couponType, memberId)
}
