package com.torlanix.module.coupon.uiv2.main

import ac.CouponMainViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference bound to the view model; invoke calls resetInitState on that same instance.
 */
class ResetInitStateReference(vm: CouponMainViewModel) :
    FunctionReferenceImpl(0, vm, CouponMainViewModel::class.java, "resetInitState", "resetInitState()V", 0),
    () -> Unit {
    override fun invoke() {
        ((receiver as CouponMainViewModel)).resetInitState()
    }
}
