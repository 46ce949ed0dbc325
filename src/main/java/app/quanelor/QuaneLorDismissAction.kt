/*
 * Closes an error popup on the forget member card screen and navigates back afterwards only when
 * the error event's shouldGoBack is set; the popup is dismissed in both cases.
 */
package app.quanelor

import brivanor.cardmanager.ui.ShowErrorMessageEvent

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class QuaneLorDismissAction(private val state: ShowErrorMessageEvent, private val popup: NormalCustomPopup, private val fragment: ForgetMemberCardFragment) : Function0<Unit> {
    override fun invoke() {
        if (state.shouldGoBack) {
            popup.dismiss()
            fragment.viewModel.navigateBack()
        } else {
            popup.dismiss()
        }
    }
}
