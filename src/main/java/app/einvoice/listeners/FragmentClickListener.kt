/*
 * Click listener whose kind picks the fragment subtype and the action: cancelling the finished
 * carrier dialog, running the popup's cancel action, dismissing the coupon transfer, going back,
 * or requesting an SMS code for payment. A kind that does not match the target fails its cast.
 */
package app.einvoice.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.brivanor.barcode.einvoicecarrier.FinishedUpdateEInvoiceCarrierDialog
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import com.garravio.sdk.wallet.PaymentSendFragment

public class FragmentClickListener(
    val target: Fragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as FinishedUpdateEInvoiceCarrierDialog
                dialog.listener?.onCancel()
                dialog.dismiss()
            }
            1 -> (target as UnbindAndTransferPointMemberCardPopup).cancelClickAction?.invoke()
            2 -> (target as CouponTransferFragment).dismiss()
            // The back press goes through the activity's dispatcher, so a fragment without an
            // activity makes this a no-op.
            3 -> (target as MultiLayerNavigationFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            else -> (target as PaymentSendFragment).viewModel.requestSmsCode()
        }
    }
}
