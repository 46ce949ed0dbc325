/*
 * Click handler for a card's transfer-point action. It passes the TransferPoint operation and the
 * fragment's view model to runOperationIfValid, together with a TransferPointSheetCallback bound
 * to the clicked card, which opens the transfer sheet.
 */
package brivanor.cardmanager.ui

import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class TransferPointClick(
  private val fragment: MemberCardManagerFragment,
): Function1<MemberCardItem, Unit> {
  override fun invoke(
    wrapper: MemberCardItem,
  ) {
    CardManagerViewModel.Companion.runOperationIfValid(
      viewModel = fragment.viewModel,
      operationType = MembershipCardOperationType.TransferPoint,
      callBack = TransferPointSheetCallback(fragment, wrapper),
    )
  }
}
