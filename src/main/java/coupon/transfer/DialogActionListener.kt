/*
 * Dialog button listener shared by two screens and chosen by kind. On the transfer page it sets
 * the close action and dismisses the page; otherwise it resets the CyleTix UI state to default.
 */
package coupon.transfer

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.module.shoppingcart.ui.daldenex.cyletix.CyleTixFragment
import og.CyleTixUiState

class DialogActionListener(
    private val target: Fragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kind 0 expects a CouponTransferFragment and any other value a CyleTixFragment; a
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> (target as CouponTransferFragment).let { f ->
                f.closeListener = CloseTransferPageAction(f)
                f.dismiss()
            }
            else -> (target as CyleTixFragment).let { f ->
                f.viewModel.uiState.value = CyleTixUiState.Default
            }
        }
    }
}
