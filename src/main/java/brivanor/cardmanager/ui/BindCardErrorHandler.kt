/*
 * Shows a popup for a bind-card error event, using the system-busy string when the event has no
 * message; only the negative button gets an action, and the positive one is cleared.
 */
package brivanor.cardmanager.ui

import app.launch.R
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class BindCardErrorHandler(private val fragment: MemberBindCardFragment) : (ShowErrorMessageEvent) -> Unit {
    override fun invoke(it: ShowErrorMessageEvent) {
        val msg = it.message ?: fragment.requireContext().getString(R.string.alert_system_busy)
        NormalCustomPopup.newInstance(message = msg).also { popup ->
            popup.negativeClickAction = DismissPopupAction2(it, popup, fragment)
            popup.positiveClickAction = null
        }.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}
