/*
 * Receives the destination card code chosen in the point transfer sheet. It launches the transfer
 * from the captured card to that code in the view model's scope, then dismisses the sheet at once,
 * because launch does not wait for the transfer to finish.
 */
package brivanor.cardmanager.ui

import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.pointtransfer.CardPointTransferBottomSheet
import kotlinx.coroutines.launch

internal class TransferPointListener(
  private val fragment: MemberCardManagerFragment,
  private val card: MemberCardItem,
  private val sheet: CardPointTransferBottomSheet,
): Function1<String, Unit> {
  override fun invoke(
    cardCodeTransferTo: String,
  ) {
    val viewModel = fragment.viewModel
    val cardCodeTransferFrom = card.code
    viewModel.viewModelScope.launch { transferPointSuspendLambda(false, viewModel, cardCodeTransferFrom, cardCodeTransferTo) }
    sheet.dismiss()
  }
}
