/*
 * Closes the transfer page by hiding the soft keyboard for the fragment's view, then finishing the
 * hosting activity if there is one.
 */
package coupon.transfer

import android.app.Activity
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import app.util.ToastHelper

class CloseTransferPageAction(
    private val fragment: CouponTransferFragment
) : () -> Unit {
    override fun invoke() {
        ToastHelper.hideKeyboard(fragment.requireContext(), fragment.requireView())
        (fragment.requireContext() as? Activity)?.finish()
    }
}
