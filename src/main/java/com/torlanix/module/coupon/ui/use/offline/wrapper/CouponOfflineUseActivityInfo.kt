package com.torlanix.module.coupon.ui.use.offline.wrapper

import android.os.Parcelable
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import kotlinx.parcelize.Parcelize

/** Which coupon the offline-use screen shows, and whether it was opened from the coupon history. */
@Parcelize
data class CouponOfflineUseActivityInfo(
    val couponId: Long,
    val couponSeqId: Long,
    val couponType: CouponType,
    val useCustomGiftId: Long?,
    val verificationType: CouponVerificationType,
    val isFromHistory: Boolean,
) : Parcelable
