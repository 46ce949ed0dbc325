/*
 * Dismisses the dialog a button click comes from, whichever button; a null dialog is ignored.
 */
package brivanor

import android.content.DialogInterface

/** Closes the dialog. */
class DialogDismissListener(private val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
