/*
 * Ignores its argument and shows a one-action popup with the maintenance message. The popup goes
 * on the fragment's parent fragment manager under the tag NormalCustomDialog.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import app.launch.StringIds

class MaintenancePopupLambda(
    private val fragment: MemberCardManagerFragment
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val popup = NormalCustomPopup.Factory.newInstance(
            message = fragment.requireContext().getString(StringIds.member_card_manager_function_maintianing)
        ).apply {
            // The positive action is bound to this popup instance, and the negative action is
            // cleared, so the popup carries only the positive path.
            val action = DismissPopupOnCancel(this)
            negativeClickAction = null
            positiveClickAction = action
        }
        popup.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}
