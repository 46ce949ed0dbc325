package com.torlanix.module.coupon.ui.use.offline.wrapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Code the offline-use screen shows for the cashier, when the caller already has it. */
@Parcelize
data class CouponOfflineUseDisplayData(val displayCode: String?) : Parcelable
