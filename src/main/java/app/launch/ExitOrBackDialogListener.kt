/*
 * Handles a dialog click in one of two ways, chosen by type; target must be the class that branch
 * expects, or the cast throws ClassCastException.
 */
package app.launch

import android.content.DialogInterface
import com.torlanix.WelcomePageActivity
import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment
import tracking.ForegroundTracker
import service.ServiceLocator
import kotlin.system.exitProcess

class ExitOrBackDialogListener(
    val target: Any,
    val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val activity = target as WelcomePageActivity
                if (ForegroundTracker.isForeground) {
                    // Outside the foreground the session is kept, but the activity still finishes
                    // and the process still exits.
                    ServiceLocator.getInstance().session.clear()
                }
                activity.finish()
                exitProcess(0)
            }
            else -> {
                val fragment = target as PromotionDiscountDataFragment
                dialog.dismiss()
                // If the fragment is detached, activity is null and no back press is sent.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
