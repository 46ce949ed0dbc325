package app.dialogactions

import android.content.DialogInterface
import app.login2.LoginScreenView

/** OK on a login message: closes the dialog and refreshes the login screen. */
class OkHandler(private val screen: LoginScreenView, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (type == 1) screen.refreshView()
    }
}
