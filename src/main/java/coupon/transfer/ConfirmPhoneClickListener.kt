/*
 * Handles the positive button of the phone double-check dialog. It turns on the loading flag and
 * launches the coupon transfer for the confirmed number in the view model's scope.
 */
package coupon.transfer

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sc.PhoneInputState

class ConfirmPhoneClickListener(
    private val fragment: CouponTransferFragment,
    private val phoneState: PhoneInputState.ConfirmPhoneState
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        val phoneNumber = phoneState.phoneNumber
        // Set before the launch so that the loading observer shows progress while the transfer
        // task runs.
        viewModel.loadingMutable.value = true
        // The transfer runs as a prebuilt coroutine task that logs its errors.
        viewModel.viewModelScope.launch(
            block = TransferCouponTask(true, null, viewModel, phoneNumber) as suspend CoroutineScope.() -> Unit
        )
    }
}
