/*
 * Dismisses the clicked dialog, then hands the same message queue back to the fragment's
 * showNextMessage.
 */
package sydaza.callbacks

import android.content.DialogInterface

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import java.util.Queue

class MessageDialogClickListener(
    val fragment: SydaZaFragment,
    val messageQueue: Queue<*>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismissed first, so the next message is shown after this dialog closes.
        dialog.dismiss()
        fragment.showNextMessage(messageQueue)
    }
}
