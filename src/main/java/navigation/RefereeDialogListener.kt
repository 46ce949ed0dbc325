package navigation

import android.content.DialogInterface

/** Closes the dialog that tells the member who their referee is. */
internal class RefereeDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
