/*
 * When invoked, calls resetInitState on the held CouponMainViewModel.
 */
package com.torlanix.module.coupon.uiv2.main

import ac.CouponMainViewModel

class ResetInitStateReference(val receiver: CouponMainViewModel) : () -> Unit {
    override fun invoke() {
        receiver.resetInitState()
    }
}
