/*
 * Collects alert settings in a Builder, and show() hands them to a new AlertDialogFragment whose
 * onCreateDialog turns them into a dialog through AlertDialogHelper. The builder lives only in a
 * field, not in the arguments or in saved state.
 */
package com.torlanix.base.views.dialog

import alert.AlertDialogHelper
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** An alert dialog hosted in a [DialogFragment], set up through [Builder]. */
class AlertDialogFragment : DialogFragment() {
    /**
     * Null when the framework recreated the fragment itself, since only Builder.show sets it.
     */
    private var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a builder there is nothing to show, so the recreated fragment removes itself and
        // returns a plain dialog to satisfy the call.
        val b = builder ?: run {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        // The flag is also set on the fragment, because a DialogFragment applies its own
        // cancelable flag to the dialog it creates.
        isCancelable = b.cancelable
        return AlertDialogHelper.build(
            requireContext(), b.title, b.message, b.positive, b.positiveListener, b.negative, b.negativeListener, b.cancelable,
        )
    }

    /** Collects the texts and buttons; [show] needs a [FragmentActivity] context. */
    class Builder(private val context: Context?) {
        @JvmField var title: CharSequence? = null
        @JvmField var message: CharSequence? = null
        @JvmField var cancelable: Boolean = true
        internal var positive: CharSequence? = null
        internal var positiveListener: DialogInterface.OnClickListener? = null
        internal var negative: CharSequence? = null
        internal var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * With a null context, every text set from a resource id is null.
         */
        private fun text(resId: Int): CharSequence? = context?.getString(resId)

        fun setMessage(resId: Int) = apply { message = text(resId) }

        fun setPositiveButton(resId: Int, listener: DialogInterface.OnClickListener?) = apply {
            positive = text(resId)
            positiveListener = listener
        }

        fun setNegativeButton(resId: Int, listener: DialogInterface.OnClickListener?) = apply {
            negative = text(resId)
            negativeListener = listener
        }

        fun show(): AlertDialogFragment? {
            // A null context, or one that is not a FragmentActivity, gives null and no dialog.
            val activity = context as? FragmentActivity ?: return null
            // Committing the show transaction after state is saved throws, so null is returned
            // instead.
            if (activity.supportFragmentManager.isStateSaved) return null
            return AlertDialogFragment().also {
                it.builder = this
                // Every dialog uses the class name as its tag, so a lookup by tag finds only one
                // of them.
                it.show(activity.supportFragmentManager, AlertDialogFragment::class.java.name)
            }
        }
    }
}
