package brivanor.cardmanager.ui

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class TransferPointFailPopupLambda(
    val fragment: MemberCardManagerFragment,
) : Function1<StabilityMarker3, Unit> {
    override fun invoke(event: StabilityMarker3) {
        NormalCustomPopup.Factory.newInstance(
            fragment.requireContext().getString(StringIds.member_card_manager_transfer_point_fail_popup_title),
            fragment.requireContext().getString(StringIds.member_card_manager_transfer_point_fail_popup_message)
        ).apply {
            // Only the cancel action closes the popup; there is no confirm listener.
            val dismiss = DismissPopupOnClose(this)
            confirmListener = null
            cancelListener = dismiss
        }.show(fragment.parentFragmentManager, "NormalCustomDialog")
    }
}
