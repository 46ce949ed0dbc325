package app.login2

import android.content.DialogInterface

/** Closes the LINE login error dialog, and the cart's point description (which hands it an action code, 1). */
class DismissDialogAction() : DialogInterface.OnClickListener {
    constructor(@Suppress("UNUSED_PARAMETER") action: Int) : this()

    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
