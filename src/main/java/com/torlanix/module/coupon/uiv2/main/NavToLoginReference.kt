/*
 * Bound to an activity, invoke builds the login route, attaches CouponRouteArgs to it and
 * navigates from that activity.
 */
package com.torlanix.module.coupon.uiv2.main

import ac.CouponRouteArgs
import kotlin.jvm.internal.FunctionReferenceImpl
import navigator.CouponStoreNavigator

class NavToLoginReference(activity: CouponMainActivityV2) :
    FunctionReferenceImpl(0, activity, CouponMainActivityV2::class.java, "navToLogin", "navToLogin()V", 0),
    () -> Any? {
    override fun invoke() {
        // receiver is the activity handed to the constructor, so this cast holds.
        val activity = receiver as CouponMainActivityV2
        val meta = CouponStoreNavigator.loginRoute()
        meta.withArgs(CouponRouteArgs)
        meta.navigate(activity, null)
    }
}
