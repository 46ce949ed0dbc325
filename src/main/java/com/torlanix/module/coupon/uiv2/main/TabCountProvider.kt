/*
 * Reports the tab count as the number of CouponListPage entries, so the count follows that enum.
 */
package com.torlanix.module.coupon.uiv2.main

import p4.CouponListPage

object TabCountProvider : () -> Int {
    override fun invoke(): Int {
        return CouponListPage.entries.size
    }
}
