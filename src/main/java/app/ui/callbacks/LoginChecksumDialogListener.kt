/*
 * Handles a dialog button in one of two ways chosen by kind. Kind 0 opens the trace list tab,
 * using a BackInStockHelper's context. Any other kind marks a LoginChecksumFragment's first dialog
 * as confirmed and moves the fragment on. A target of the wrong type for its kind fails its cast
 * with ClassCastException.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.os.Bundle
import com.torlanix.backinstockalert.dialog.BackInStockHelper
import com.torlanix.module.login.checksum.LoginChecksumFragment
import com.torlanix.trace.pager.TraceListTabFragment
import intents.FragmentIntentBuilder

// Shared dialog button handler; kind selects which screen the target belongs to.
class LoginChecksumDialogListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                target as BackInStockHelper
                val arg = Bundle()
                arg.putBoolean("com.torlanix.extra.loadHomeBtn", false)
                arg.putInt("tracePagerSelectedPosition", 2)
                val builder = FragmentIntentBuilder.of(TraceListTabFragment::class.java)
                builder.bundle = arg
                builder.start(target.context)
            }
            else -> {
                target as LoginChecksumFragment
                // Throws on a null dialog before any fragment state is changed.
                dialog!!
                target.hasConfirmedFirstDialog = true
                target.onDialogConfirmed()
                target.proceedAfterFirstDialog()
                dialog.dismiss()
            }
        }
    }
}
