/*
 * Wraps dismissing a NormalCustomPopup as a no-argument callback.
 */
package app.quanelor

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissPopupAction(private val popup: NormalCustomPopup) : Function0<Unit> {
    override fun invoke() = popup.dismiss()
}
