package coupon.history.list

import coupon.history.CouponHistoryItemView

/** What a history card's tap opens the coupon from: the list of [owner], whose context starts the coupon's page. */
class CouponHistoryItemClickHandler(@JvmField val owner: CouponHistoryAdapter) : CouponHistoryItemView.OnCouponHistoryItemClickListener
