package coupon.transfer

import android.content.DialogInterface

/** Closes the alert it is attached to. */
class DialogClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
