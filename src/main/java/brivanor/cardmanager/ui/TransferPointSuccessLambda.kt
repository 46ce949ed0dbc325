/*
 * Shows the transfer-success popup for a ShowTransferPointSuccessPopup event, filling its message
 * with the formatted point amount and the receiving card's name and code.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import app.util.PointFormatter
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

class TransferPointSuccessLambda(
    val fragment: MemberCardManagerFragment,
) : Function1<ShowTransferPointSuccessPopup, Unit> {
    override fun invoke(event: ShowTransferPointSuccessPopup) {
        MemberCardOperationSuccessPopup.Factory.newInstance(
            fragment.requireContext().getString(StringIds.member_card_manager_transfer_point_success_title),
            fragment.requireContext().getString(
                StringIds.member_card_manager_transfer_point_success_popup_message,
                PointFormatter.format(event.transferPoint),
                event.cardTransferTo.cardName,
                event.cardTransferTo.cardCode
            )
        ).apply {
            // The confirm action is given both the fragment and this popup; cancelListener is set
            // to null, so nothing here handles cancel.
            val dialog = CardBindingSuccessAction(fragment, this)
            confirmListener = dialog
            cancelListener = null
        }.show(fragment.parentFragmentManager, "MemberCardOperationSuccessPopup")
    }
}
