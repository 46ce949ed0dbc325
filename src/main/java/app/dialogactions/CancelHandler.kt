package app.dialogactions

import android.content.DialogInterface
import app.login2.LoginScreenView

/** Cancel on the login screen's question: closes it and stops the progress. */
class CancelHandler(private val screen: LoginScreenView, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (type == 1) screen.hideLoading()
    }
}
