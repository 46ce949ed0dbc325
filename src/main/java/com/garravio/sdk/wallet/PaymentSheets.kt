package com.garravio.sdk.wallet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import walletui.R

/** Sheet shown after a successful payment: the amount and trade id; closing it runs [listener]. */
class PaymentSuccessSheet : BottomSheetDialogFragment() {
    var currency: String? = null
    var amount: String? = null
    var expiryDisplayDate: String? = null
    var expiryMillis: Long = 0L
    var tradeId: String? = null
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = sheet(
        listOfNotNull(getString(R.string.pay_success), amount, tradeId).joinToString("\n")
    ) { listener?.invoke() }
}

/** Sheet shown when a payment did not succeed; closing it runs [listener]. */
class PaymentFailSheet : BottomSheetDialogFragment() {
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        sheet(getString(R.string.error_dialog_system_description)) { listener?.invoke() }
}

private fun BottomSheetDialogFragment.sheet(message: String, onClose: () -> Unit): Dialog {
    isCancelable = false
    val dialog = BottomSheetDialog(requireContext())
    val text = TextView(requireContext()).apply {
        this.text = message
        setPadding(48, 48, 48, 48)
        setOnClickListener { dismiss(); onClose() }
    }
    dialog.setContentView(text)
    return dialog
}

/** Information page of the confirm-to-pay flow: title (param2) and message (param3) from its arguments. */
class ConfirmInfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = listOfNotNull(arguments?.getString("param2"), arguments?.getString("param3")).joinToString("\n\n")
            setPadding(48, 48, 48, 48)
        }
}
