/*
 * Dismisses the bind result popup, then has the bind fragment's view model navigate back, in that
 * order, as one callback.
 */
package app.quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup

class BindSuccessDismissAction(private val popup: BindForgottenMemberCardSuccessPopup, private val fragment: ForgottenMemberCardBindFragment) : Function0<Unit> {
    override fun invoke() {
        popup.dismiss()
        fragment.viewModel.navigateBack()
    }
}
