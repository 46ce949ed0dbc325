/*
 * Shows a one-action error popup for a ShowErrorMessageEvent, under the tag NormalCustomDialog.
 * The popup uses the event's message, or the system-busy string when that message is null.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import app.launch.StringIds

class SystemBusyPopupLambda(
    private val fragment: MemberCardManagerFragment
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any argument that is not a ShowErrorMessageEvent throws ClassCastException here, before
        // a popup is built.
        val msg = (p1 as ShowErrorMessageEvent).message
            ?: fragment.requireContext().getString(StringIds.alert_system_busy)
        
        val popup = NormalCustomPopup.Factory.newInstance(message = msg).apply {
            val action = (CardUnbindDismissAction(p1, this, fragment))
            negativeClickAction = null
            positiveClickAction = action
        }
        popup.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}
