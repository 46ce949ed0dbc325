/*
 * Click handler for a card's set-default action. It passes the SetDefaultCard operation and the
 * fragment's view model to runOperationIfValid, together with a SetDefaultCardCallback bound to
 * the clicked card, which sends the actual request.
 */
package brivanor.cardmanager.ui

import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class SetDefaultCardClick(
  private val fragment: MemberCardManagerFragment,
): Function1<MemberCardItem, Unit> {
  override fun invoke(
    wrapper: MemberCardItem,
  ) {
    CardManagerViewModel.Companion.runOperationIfValid(
      viewModel = fragment.viewModel,
      operationType = MembershipCardOperationType.SetDefaultCard,
      callBack = SetDefaultCardCallback(fragment, wrapper),
    )
  }
}
