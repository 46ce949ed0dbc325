/*
 * Forwards dialog requests to AlertDialogHelper, keeping the callers' argument order.
 */
package com.torlanix.utils

import android.content.Context
import android.content.DialogInterface
import alert.AlertDialogHelper

/** Shows a two-button alert dialog. */
object AlertUtils {
    /**
     * Each listener moves next to its button label, and true is appended as the final argument.
     */
    @JvmStatic
    fun showDialog(
        context: Context?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
        title: CharSequence?,
        message: CharSequence?,
        positive: CharSequence?,
        negative: CharSequence?,
    ) = AlertDialogHelper.showDialog(context, title, message, positive, positiveListener, negative, negativeListener, true)
}
