/*
 * Dialog button listener that, on any button, reloads the coupon detail through the fragment's
 * presenter, passing false.
 */
package app.coupon.product

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.product.CouponProductFragment

internal class CollectDismissClickListener(
    private val fragment: CouponProductFragment
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        fragment.presenter.loadCouponDetail(false)
    }
}
