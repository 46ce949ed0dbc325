package app.deeplink2

import android.content.DialogInterface

/** The cancel button of the pay page's leave dialog: keeps the page and closes the dialog. */
class AddCardBottomSheet : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
