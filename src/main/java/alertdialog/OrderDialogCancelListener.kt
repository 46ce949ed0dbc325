package alertdialog

import android.content.DialogInterface

/** The cancel button of an order dialog: just closes it. */
class OrderDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
