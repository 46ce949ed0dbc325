package app.login2

import android.content.DialogInterface

/** Closes the LINE login error dialog. */
class DismissDialogAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
