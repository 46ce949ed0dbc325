/*
 * Whenever a StabilityMarker3 event arrives, shows a popup with the failed-transfer title and
 * message, tagged "NormalCustomDialog" in the parent fragment manager.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class TransferPointFailPopupLambda(
    val fragment: MemberCardManagerFragment,
) : Function1<StabilityMarker3, Unit> {
    override fun invoke(event: StabilityMarker3) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the event is delivered.
        NormalCustomPopup.Factory.newInstance(
            fragment.requireContext().getString(StringIds.member_card_manager_transfer_point_fail_popup_title),
            fragment.requireContext().getString(StringIds.member_card_manager_transfer_point_fail_popup_message)
        ).apply {
            // Only the negative action closes the popup; there is no positive action.
            val dismiss = DismissPopupOnClose(this)
            positiveClickAction = null
            negativeClickAction = dismiss
        }.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}
