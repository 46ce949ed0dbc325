package coupon.history.data

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cytero.v2.CouponVerificationType

/** One use of a member's coupon, as the coupon history lists it: the coupon, its kind, and when and where it was used. */
class CouponHistoryRecord(
    @JvmField @SerializedName("HistoryId") val historyId: Long = 0L,
    @JvmField @SerializedName("CouponId") val couponId: Long = 0L,
    @JvmField @SerializedName("CouponName") val couponName: String? = null,
    @JvmField @SerializedName("TypeDef") val typeDef: String? = null,
    @JvmField @SerializedName("DiscountTypeDef") val discountTypeDef: String? = null,
    @JvmField @SerializedName("VerificationType") val verificationType: CouponVerificationType = CouponVerificationType.POSScan,
    /** When it was used, in epoch milliseconds. */
    @JvmField @SerializedName("UsedDateTime") val usedDateTime: Long = 0L,
    @JvmField @SerializedName("StoreName") val storeName: String? = null,
)

/** The answer of the member's coupon history call: its records, newest first. */
class CouponHistoryListResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<CouponHistoryRecord>? = null,
)
