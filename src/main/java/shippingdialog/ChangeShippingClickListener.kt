package shippingdialog

import android.content.DialogInterface

/** An overweight dialog's change-shipping button ([type] 1): the dialog closes and the member picks another shipping. */
class ChangeShippingClickListener(private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
