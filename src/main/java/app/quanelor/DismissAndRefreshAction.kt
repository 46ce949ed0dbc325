/*
 * Closes an error popup on the forgotten card bind screen. If the error event's shouldGoBack flag
 * is set, it also navigates back after the dismiss, so the flag only decides whether navigation
 * happens.
 */
package app.quanelor

import brivanor.cardmanager.ui.ShowErrorMessageEvent

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissAndRefreshAction(private val state: ShowErrorMessageEvent, private val popup: NormalCustomPopup, private val fragment: ForgottenMemberCardBindFragment) : Function0<Unit> {
    override fun invoke() {
        if (state.shouldGoBack) {
            popup.dismiss()
            fragment.viewModel.navigateBack()
        } else {
            popup.dismiss()
        }
    }
}
