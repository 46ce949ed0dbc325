package dialogaction

import android.content.DialogInterface

/** Closes the dialog. */
class DismissAction(private val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
