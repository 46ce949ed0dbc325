/*
 * Activity that places a CouponProductFragment in the content area and gives it the launching
 * intent's extras as its arguments, or an empty Bundle if there are none.
 */
package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import com.torlanix.activity.NyBaseActionBarActivity

/**
 * The products coupon [CouponProductFragment.ARG_COUPON_ID] applies to: hosts [CouponProductFragment]
 * with the route's arguments.
 */
class CouponProductActivity : NyBaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After a recreation the fragment manager restores the
        // fragment it already had, and adding another would stack a second one.
        if (savedInstanceState == null) {
            val fragment = CouponProductFragment().apply { arguments = intent?.extras ?: Bundle() }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
