/*
 * Action 0 dismisses a LineBindingSuccessPopup; any other action sends an analytics event for the
 * member barcode button and then opens the barcode screen.
 */
package brivanor.linebind

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.brivanor.viewholder.MemberActionButtons
import barcode.MemberBarcodeLauncher
import com.torlanix.brivanor.linebind.LineBindingSuccessPopup
import ga.GaStringIds
import analytics.AnalyticsTracker as GaTracker

class SuccessPopupClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as LineBindingSuccessPopup).dismiss()
            else -> {
                val buttons = target as MemberActionButtons
                val tracker = GaTracker.getInstance()
                // These three strings become the event's category, action and label, in that
                // order.
                val category = buttons.context.getString(GaStringIds.ga_ui_action)
                val context = buttons.context
                val eventAction = context.getString(GaStringIds.ga_member)
                val label = context.getString(GaStringIds.ga_member_barcode)
                tracker.sendEvent(category, eventAction, label)
                // The event is sent even when the context is not a FragmentActivity; in that case
                // only the barcode launch is skipped.
                if (context is FragmentActivity) {
                    MemberBarcodeLauncher().launch(context)
                }
            }
        }
    }

}
