package com.torlanix.module.coupon.uiv2.main

import com.torlanix.activity.NyBaseActionBarActivity

/** Coupon centre screen (second version), opened through its route. */
class CouponMainActivityV2 : NyBaseActionBarActivity()
