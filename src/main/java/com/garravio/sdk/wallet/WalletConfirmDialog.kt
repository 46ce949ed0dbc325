/*
 * Shows an alert with the MESSAGE argument's text. The positive button's click goes to a
 * SubmitClickListener attached once the dialog has started. Any cancel, from the cancel button or
 * otherwise, reaches onCancel.
 */
package com.garravio.sdk.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.einvoice.listeners.SubmitClickListener

/** The wallet's confirm dialog: its message, and a submit and a cancel button that run [onSubmit] / [onCancel] and close it. */
class WalletConfirmDialog : DialogFragment() {
    var onSubmit: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()

    /**
     * The positive button gets no listener when it is built and gets one here. This runs after
     * super.onStart has shown the dialog, so getButton returns the button. A listener set directly
     * on the button does not dismiss the dialog by itself.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(SubmitClickListener(this, 2))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached through the cancel button's dialog.cancel() and through any other cancel of the
        // dialog.
        onCancel?.invoke()
    }

    companion object {
        const val MESSAGE = "message"
    }
}
