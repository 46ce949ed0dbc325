package promotion2

import android.content.DialogInterface

/** The OK of a dialog that only informs: it closes the dialog. */
class LinePayFailureTarget : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
