package com.garravio.sdk.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Asks whether to leave the flow on a back press: its [description], and a confirm and a cancel button handed to the [Listener]. */
class InterruptDialog : DialogFragment() {
    var description: String? = null
    private var listener: Listener? = null

    interface Listener {
        fun onConfirm(dialog: InterruptDialog)
        fun onCancel(dialog: InterruptDialog)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(description)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm(this) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel(this) }
            .create()

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, InterruptDialog::class.java.name)
}
