package app.customui

import android.content.DialogInterface

/** The OK of the "page unavailable" alert: closes the alert and leaves the current page as it is. */
class RegisterStatusAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
