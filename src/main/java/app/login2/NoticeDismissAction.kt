/*
 * A dialog button listener that closes its dialog, whichever button was pressed.
 */
package app.login2

import android.content.DialogInterface

/** Closes a notice dialog. */
class NoticeDismissAction(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
