/*
 * Turns each PhoneInputState from the view model into UI. Empty or badly formatted input shows
 * inline error text on the phone field. API, server and dialog errors show message dialogs, a
 * checked number shows a confirmation dialog, and success shows a toast and closes the page.
 * Dialog buttons lead back through ConfirmPhoneClickListener, ResetInputClickListener and
 * DialogActionListener.
 */
package coupon.transfer

import android.widget.Toast
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import app.wallet.ui.EmptyCallback
import couponres.CouponResString
import alert.AlertDialogHelper
import sc.PhoneInputState

class TransferStateHandler(
    private val fragment: CouponTransferFragment
) : (PhoneInputState) -> Unit {
    override fun invoke(state: PhoneInputState) {
        with(fragment) {
            when (state) {
                PhoneInputState.EmptyInputState -> {
                    phoneInputView.showError(getString(CouponResString.coupon_transfer_page_input_alarm_empty))
                }
                PhoneInputState.FormatErrorState -> {
                    phoneInputView.showError(getString(CouponResString.coupon_transfer_page_input_alarm_format))
                }
                is PhoneInputState.ApiErrorState -> {
                    AlertDialogHelper.showMessage(requireContext(), state.message, DialogClickListener(0))
                }
                is PhoneInputState.ConfirmPhoneState -> {
                    // Clears any earlier inline error before the confirmation dialog appears.
                    phoneInputView.showError("")
                    // With country code 65 and number 91234567, the bold text is "+65 91234567".
                    // An empty code, which is what the view model sends when only one country is
                    // listed, shows just the number.
                    val boldText = if (state.countryCode.isNotEmpty()) {
                        "+${state.countryCode} ${state.phoneNumber}"
                    } else {
                        state.phoneNumber
                    }
                    // Confirming starts the transfer through ConfirmPhoneClickListener.
                    AlertDialogHelper.showDialog(
                        requireContext(),
                        getString(CouponResString.coupon_transfer_page_double_check_dialog_title),
                        getString(CouponResString.coupon_transfer_page_double_check_dialog_message, boldText),
                        "",
                        ConfirmPhoneClickListener(fragment, state),
                        "",
                        EmptyCallback(),
                        true
                    )
                }
                is PhoneInputState.ServerErrorState -> {
                    // The button on a server error clears the error and resets the input for
                    // another try.
                    AlertDialogHelper.showMessage(requireContext(), state.message, ResetInputClickListener(fragment))
                }
                is PhoneInputState.DialogErrorState -> {
                    // Acknowledging a dialog error closes the page through DialogActionListener
                    // kind 0.
                    AlertDialogHelper.showMessage(requireContext(), state.message, DialogActionListener(fragment, 0))
                }
                PhoneInputState.SuccessState -> {
                    Toast.makeText(
                        requireContext(),
                        getString(CouponResString.coupon_transfer_page_success),
                        Toast.LENGTH_LONG
                    ).show()
                    closeListener = CloseTransferPageAction(fragment)
                    dismiss()
                }
            }
        }
    }
}
