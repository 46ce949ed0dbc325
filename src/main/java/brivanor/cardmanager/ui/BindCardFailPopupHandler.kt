/*
 * Shows a popup with the bind-failure title and message from string resources when a
 * ShowBindCardFailPopup request arrives.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class BindCardFailPopupHandler(
    private val fragment: MemberBindCardFragment
) : (CardManagerStability.ShowBindCardFailPopup) -> Unit {
    override fun invoke(s: CardManagerStability.ShowBindCardFailPopup) {
        val popup = NormalCustomPopup.Factory.newInstance(
            title = fragment.requireContext().getString(StringIds.member_card_manager_bind_card_fail_popup_title),
            message = fragment.requireContext().getString(StringIds.member_card_manager_bind_card_fail_popup_message),
        )
        // The negative action is cleared and the positive action only dismisses, so the popup
        // simply acknowledges the failure.
        popup.negativeClickAction = null
        popup.positiveClickAction = { popup.dismiss() }
        popup.show(
            fragment.parentFragmentManager,
            "NormalCustomDialog"
        )
    }
}
