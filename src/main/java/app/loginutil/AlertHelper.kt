/*
 * Shows the login screens' dialogs by passing their message, optional title and button listeners
 * on to AlertDialogHelper.show.
 */
package app.loginutil

import android.content.Context
import android.content.DialogInterface
import alert.AlertDialogHelper

/** The login screens' dialogs. */
object AlertHelper {
    @JvmStatic
    fun showConfirm(context: Context, message: String, confirm: DialogInterface.OnClickListener, cancel: DialogInterface.OnClickListener) {
        // No title is passed, and the cancel button gets an empty label.
        AlertDialogHelper.show(context, null, message, null, confirm, "", cancel, false)
    }

    @JvmStatic
    fun showAlert(context: Context?, title: String, message: String?, ok: DialogInterface.OnClickListener?, cancel: DialogInterface.OnClickListener?) {
        // The second button's label is an empty string only when a cancel listener is given, and
        // null otherwise.
        AlertDialogHelper.show(context, title, message, null, ok, cancel?.let { "" }, cancel, true)
    }

    @JvmStatic
    fun showMessage(context: Context, message: String, ok: DialogInterface.OnClickListener?) {
        AlertDialogHelper.show(context, message, ok)
    }
}
