/*
 * Builds and shows a popup reporting that unbinding a card failed, with its title and message read
 * from string resources through the fragment's context.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

// Shows the unbind fail popup
class UnbindFailPopupAction(private val fragment: MemberCardManagerFragment) :
        Function1<MemberCardStabilityHolder, Unit> {
        override fun invoke(holder: MemberCardStabilityHolder) {
            // requireContext throws if the fragment is detached when this callback runs.
            val dialog = NormalCustomPopup.Factory.newInstance(
                fragment.requireContext().getString(StringIds.member_card_manager_unbind_fail_popup_title),
                fragment.requireContext().getString(StringIds.member_card_manager_unbind_fail_popup_message)
            )
            // No negative action is set, so only the positive click has a handler, and that
            // handler just dismisses the dialog.
            dialog.negativeClickAction = null
            dialog.positiveClickAction = DialogDismissAction(dialog)
            dialog.show(fragment.parentFragmentManager, "NormalCustomDialog")
        }
    }
