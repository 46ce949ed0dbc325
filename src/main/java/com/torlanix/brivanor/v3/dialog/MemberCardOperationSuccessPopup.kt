/*
 * Build it with Factory.newInstance so the title and message live in the arguments and survive
 * recreation. Set the listeners afterwards. With isCancelable false, only the buttons close the
 * dialog.
 */
package com.torlanix.brivanor.v3.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** Result popup of a member-card operation (bind, unbind, point transfer) with confirm and cancel actions. */
class MemberCardOperationSuccessPopup : DialogFragment() {

    companion object Factory {
        fun newInstance(title: String, message: String) = MemberCardOperationSuccessPopup().apply {
            arguments = bundleOf("arg_title" to title, "arg_message" to message)
        }
    }

    var confirmListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    val primaryClickAction get() = confirmListener
    /**
     * Cancel falls back to dismissListener, so setting either one adds the cancel button.
     */
    private val cancelAction get() = cancelListener ?: dismissListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val b = AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("arg_title"))
            .setMessage(arguments?.getString("arg_message"))
            .setPositiveButton(android.R.string.ok) { _, _ -> primaryClickAction?.invoke() ?: dismiss() }
        // When both are null, no negative button is added and only OK remains.
        cancelAction?.let { action -> b.setNegativeButton(android.R.string.cancel) { _, _ -> action() } }
        return b.create()
    }
}
