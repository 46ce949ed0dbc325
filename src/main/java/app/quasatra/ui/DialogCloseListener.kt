package app.quasatra.ui

import android.content.DialogInterface

/** A dialog's close button; kind 0 is the Design Cloud domain dialog's, which only closes it. */
class DialogCloseListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
