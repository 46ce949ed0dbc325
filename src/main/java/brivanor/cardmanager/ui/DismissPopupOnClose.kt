/*
 * Zero-argument callback that only dismisses the popup it was built with.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

internal class DismissPopupOnClose(
  private val popup: NormalCustomPopup,
): Function0<Unit> {
  override fun invoke() {
    popup.dismiss()
  }
}
