/*
 * Shows a back-press confirmation dialog. Its message survives recreation through the saved state,
 * while its listener is found again from the parent fragment or the activity.
 */
package com.garravio.sdk.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Asks whether to leave the flow on a back press: its [description], and a confirm and a cancel button handed to the [Listener]. */
class InterruptDialog : DialogFragment() {
    var description: String? = null
    /**
     * Not saved with the state; after recreation it is null until onCreateDialog looks it up.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onConfirm(dialog: InterruptDialog)
        fun onCancel(dialog: InterruptDialog)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DESCRIPTION, description)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A saved state without the key keeps the current description.
        if (savedInstanceState != null) description = savedInstanceState.getString(KEY_DESCRIPTION) ?: description
        // A listener set before showing is kept. Otherwise a parent fragment that implements
        // Listener is preferred over the activity, and with neither, the buttons only close the
        // dialog.
        if (listener == null) listener = (parentFragment as? Listener) ?: (activity as? Listener)
        return AlertDialog.Builder(requireContext())
            .setMessage(description)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm(this) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel(this) }
            .create()
    }

    private companion object {
        const val KEY_DESCRIPTION = "description"
    }

    /**
     * Uses the class name as the fragment tag.
     */
    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, InterruptDialog::class.java.name)
}
