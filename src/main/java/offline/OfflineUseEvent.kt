package offline

import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType

/** Where using a collected coupon leads: the shop's outer page for it, or its offline use page. */
sealed interface OfflineUseEvent {
    class OpenOuterUrl(val couponId: Long, val couponSeqId: Long) : OfflineUseEvent

    class OpenOfflineUse(
        val couponId: Long,
        val couponSeqId: Long,
        val couponType: CouponType,
        val useCustomGiftId: Long?,
        val verificationType: CouponVerificationType,
    ) : OfflineUseEvent
}
