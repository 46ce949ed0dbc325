package app.dialogactions

import android.content.DialogInterface
import app.login2.LoginScreenView

/** Confirm on the login screen's question: goes on to register the number. */
class ConfirmHandler(private val screen: LoginScreenView, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (type == 1) screen.navigateToRegister()
    }
}
