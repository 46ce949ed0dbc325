package callbacks

import android.view.View
import app.click.CouponDetailFragment
import com.torlanix.module.coupon.service.CouponManager

/**
 * One click listener for several screens, chosen by [kind]: 2 is the coupon detail's confirmed use at
 * a store, which exchanges the coupon shown for offline use.
 */
class MultiCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as CouponDetailFragment).exchangeCoupon(CouponManager.ExchangeCallback.Offline)
            else -> throw IllegalArgumentException("no click of kind $kind")
        }
    }
}
