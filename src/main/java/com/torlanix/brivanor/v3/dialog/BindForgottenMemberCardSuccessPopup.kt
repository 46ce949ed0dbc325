/*
 * The counts fill a format string. With isCancelable false, back presses and outside taps cannot
 * close the dialog, so only its two buttons can. Each button runs its listener, or dismisses when
 * that listener is null.
 */
package com.torlanix.brivanor.v3.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/**
 * Popup after binding forgotten member cards when some failed; reads the success and fail counts
 * from the string arguments arg_success_count and arg_fail_count.
 */
class BindForgottenMemberCardSuccessPopup : DialogFragment() {
    var confirmListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    /**
     * Read-only aliases of the two listeners, which the buttons read at click time.
     */
    val primaryClickAction get() = confirmListener
    val secondaryClickAction get() = cancelListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // A missing count shows as 0.
        val success = arguments?.getString("arg_success_count") ?: "0"
        val fail = arguments?.getString("arg_fail_count") ?: "0"
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.forget_member_card_bind_result_message, success, fail))
            .setPositiveButton(android.R.string.ok) { _, _ -> primaryClickAction?.invoke() ?: dismiss() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> secondaryClickAction?.invoke() ?: dismiss() }
            .create()
    }
}
