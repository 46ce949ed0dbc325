/*
 * Dialog button listener that first marks the fragment as having requested login, then opens the
 * coupon store navigator from the fragment's activity with a null second argument.
 */
package app.coupon.product

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import navigator.CouponStoreNavigator

internal class ConfirmClickListener(
    private val fragment: CouponProductFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.setLoginRequested(true)
        CouponStoreNavigator.navigate().open(fragment.activity, null)
    }
}
