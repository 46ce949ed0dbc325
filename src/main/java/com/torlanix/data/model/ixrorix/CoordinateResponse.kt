package com.torlanix.data.model.ixrorix

import com.google.gson.annotations.SerializedName

/** API response envelope of the staff board works that go with a sale page ([item]). */
data class CoordinateResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Item")
    val item: List<Item?> = emptyList()
) {
    /** One work: its id, staff member, brand and picture. */
    data class Item(
        @SerializedName("StyleId") val styleId: String? = null,
        @SerializedName("StaffId") val staffId: String? = null,
        @SerializedName("StaffName") val staffName: String? = null,
        @SerializedName("BrandName") val brandName: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
    )
}
