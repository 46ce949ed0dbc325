/*
 * On dialog click, clears the phone field's error message and resets its input so the user can
 * enter a number again.
 */
package coupon.transfer

import android.content.DialogInterface
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

class ResetInputClickListener(
    private val fragment: CouponTransferFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = with(fragment) {
        phoneInputView.showError("")
        phoneInputView.resetInput()
    }
}
