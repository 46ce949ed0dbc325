/*
 * Builds and shows an androidx AlertDialog straight from the Builder's fields; the outer class
 * only scopes the Builder and cannot be instantiated.
 */
package com.torlanix.base.views.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/** A question dialog with a title, a message and up to two buttons. */
class QuestionDialogFragment private constructor() {
    class Builder(val activity: FragmentActivity) {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: String? = null
        var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * A button with null text is left out, and the dialog is shown at once on the activity
         * rather than through a fragment manager.
         */
        fun show(): AlertDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener)
            .show()
    }
}
