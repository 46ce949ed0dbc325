/*
 * Submits the phone input view's current text to the view model for validation.
 */
package coupon.transfer

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

class SubmitInputAction(
    private val fragment: CouponTransferFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.submit(fragment.phoneInputView.currentInput)
    }
}
