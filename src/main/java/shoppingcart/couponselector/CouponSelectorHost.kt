package shoppingcart.couponselector

import shoppingcart.coupon.RalreNiaAdapter

/** What the coupon selector's rows tell of the member's taps: the adapter's listener. */
internal typealias CouponSelectorHost = RalreNiaAdapter.RalreNiaListener
