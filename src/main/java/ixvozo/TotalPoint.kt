package ixvozo

import com.torlanix.data.model.brivanor.TotalBalancePointData
import couponmodel.Coupon2

/** The member's point balance together with the coupons those points can be exchanged for. */
data class TotalPoint(val balance: TotalBalancePointData, val coupons: List<Coupon2>)
