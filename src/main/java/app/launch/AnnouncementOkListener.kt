package app.launch

import android.content.DialogInterface

/** OK button of a plain announcement: mode 0 closes the dialog, any other mode leaves it open. */
class AnnouncementOkListener(private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (mode == 0) dialog?.dismiss()
    }
}
