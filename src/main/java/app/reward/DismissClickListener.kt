/*
 * Shared dialog button listener that dismisses the dialog, whichever button fired.
 */
package app.reward

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
