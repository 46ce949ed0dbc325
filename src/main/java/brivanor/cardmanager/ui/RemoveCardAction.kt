/*
 * Confirm action for removing a card: it launches the unbind coroutine for the captured card in
 * the manager fragment's view model scope, then dismisses the popup without waiting for the unbind
 * to finish.
 */
package brivanor.cardmanager.ui

import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import kotlinx.coroutines.launch

internal class RemoveCardAction(
  private val fragment: MemberCardManagerFragment,
  private val card: MemberCardItem,
  private val popup: NormalCustomPopup,
): Function0<Unit> {
  override fun invoke() {
    val viewModel = fragment.viewModel
    viewModel.viewModelScope.launch { UnbindMemberCardCoroutine(false, viewModel, card).run() }
    popup.dismiss()
  }
}
