/*
 * Closes the operation-success popup after asking the manager fragment's view model to reload its
 * cards.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup

internal class OperationSuccessDismissAction(
    private val fragment: MemberCardManagerFragment,
    private val popup: MemberCardOperationSuccessPopup
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.reloadCards()
        popup.dismiss()
    }
}
