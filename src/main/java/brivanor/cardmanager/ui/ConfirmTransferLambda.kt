/*
 * Confirms a point transfer from a success popup: it asks the fragment's view model to move points
 * between two cards, then closes the popup.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

class ConfirmTransferLambda(
    val fragment: MemberCardManagerFragment,
    val fromCard: MemberCardItem,
    val toCard: MemberCardItem?,
    val popup: MemberCardOperationSuccessPopup,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // A null target card still sends the request, with an empty string as the target card
        // code.
        viewModel.transferPoint(
            cardCodeTransferFrom = fromCard.cardCode,
            cardCodeTransferTo = (toCard?.cardCode ?: "")
        )
        popup.dismiss()
    }
}
