/*
 * Click listener that sends the coupon ids, type and custom id it was built with to
 * CouponMainActions.startOfflineUse. It always passes App as the verification type, whatever the
 * coupon's own setting.
 */
package app.coupon.main

import android.view.View
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType

class CouponUseClickListener(
    val holder: CouponMainActions,
    val couponId: Long,
    val couponSeqId: Long,
    val couponType: CouponType,
    val cyteRoCustomId: Long?
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.startOfflineUse(
            couponId = couponId,
            couponSeqId = couponSeqId,
            couponType = couponType,
            useCustomGiftId = cyteRoCustomId,
            verificationType = CouponVerificationType.App
        )
    }
}
