/*
 * Wraps dismissing the bind success popup as a no-argument callback.
 */
package app.quanelor

import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup

class DismissSuccessPopupAction(private val popup: BindForgottenMemberCardSuccessPopup) : Function0<Unit> {
    override fun invoke() = popup.dismiss()
}
