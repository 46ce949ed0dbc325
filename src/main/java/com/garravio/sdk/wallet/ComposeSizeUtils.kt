package com.garravio.sdk.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The wallet's pop-up question: [desc], and a positive button that runs its action and a cancel one that only closes it. */
class ComposeSizeUtils : DialogFragment() {
    var desc: String = ""
    private var onPositiveClick: (() -> Unit)? = null

    fun setOnPositiveClick(action: () -> Unit) {
        onPositiveClick = action
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, ComposeSizeUtils::class.java.name)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(desc)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
