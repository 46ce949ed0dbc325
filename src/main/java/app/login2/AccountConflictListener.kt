package app.login2

import android.content.DialogInterface

/** OK on the account conflict message: opens the page ([detail]) where the member sorts the accounts out. */
class AccountConflictListener(private val screen: LoginScreenView, private val detail: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (detail.isNotEmpty()) screen.openWebPage(detail)
    }
}
