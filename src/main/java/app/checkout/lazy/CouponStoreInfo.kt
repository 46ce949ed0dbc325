package app.checkout.lazy

import com.google.gson.annotations.SerializedName

/** A store where a coupon can be taken, and whether the member picked it. */
data class CouponStoreInfo(
    @SerializedName("StoreId") val id: Long = 0L,
    @SerializedName("StoreName") val name: String = "",
    @SerializedName("Address") val address: String? = null,
    val isSelected: Boolean = false,
)
