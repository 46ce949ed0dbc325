/*
 * Button listener that cancels the dialog in mode 0, dismisses it in mode 1, and does nothing
 * otherwise. Cancel also fires the dialog's cancel listener before dismissing; a null dialog
 * throws in modes 0 and 1.
 */
package app.launch

import android.content.DialogInterface

class DialogCancelDismissHandler : DialogInterface.OnClickListener {
    private val mode: Int

    constructor(mode: Int) : super() {
        this.mode = mode
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                dialog!!.cancel()
            }

            1 -> {
                dialog!!.dismiss()
            }

            else -> {
                // Nothing to do.
            }
        }
    }
}
