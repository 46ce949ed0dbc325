package com.torlanix.module.coupon.ui.use.offline

import com.torlanix.activity.NyBaseActionBarActivity

/** Screen for using a coupon in a store, opened through its route. */
class CouponOfflineUseActivity : NyBaseActionBarActivity()
