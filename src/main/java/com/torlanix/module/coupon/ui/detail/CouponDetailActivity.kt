package com.torlanix.module.coupon.ui.detail

// Only what app.ui.callbacks.ViewClickListener calls, which the search result page needs to compile:
// the coupon detail screen itself is a later issue's (jobs 59-61).
class CouponDetailActivity : androidx.appcompat.app.AppCompatActivity()
