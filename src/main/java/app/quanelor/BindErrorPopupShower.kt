/*
 * Shows an error popup on the forgotten member card bind screen for each ShowErrorMessageEvent. If
 * the event has no message, the system-busy string is used. The negative action is cleared, and
 * the positive click goes to DismissAndRefreshAction, which gets the event, the popup and the
 * fragment.
 */
package app.quanelor

import brivanor.cardmanager.ui.ShowErrorMessageEvent

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class BindErrorPopupShower(
    private val fragment: ForgottenMemberCardBindFragment
) :
    Function1<ShowErrorMessageEvent, Unit> {

    override fun invoke(event: ShowErrorMessageEvent) {

        val message = event.message ?: fragment.requireContext()
            .getString(StringIds.alert_system_busy)
        val dialog =
            NormalCustomPopup.Factory.newInstance(message = message)
        dialog.negativeClickAction = null
        dialog.positiveClickAction = DismissAndRefreshAction(
            event,
            dialog,
            fragment
        )
        dialog.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }

}
