/*
 * Callback that SetDefaultCardClick hands to runOperationIfValid. When invoked, it reads the
 * captured card's code and launches the set-default suspend lambda in the manager fragment's view
 * model scope.
 */
package brivanor.cardmanager.ui

import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import kotlinx.coroutines.launch

internal class SetDefaultCardCallback(
  private val fragment: MemberCardManagerFragment,
  private val card: MemberCardItem,
): Function1<MembershipCardOperationSettings.OperationSetting, Unit> {
  override fun invoke(
    setting: MembershipCardOperationSettings.OperationSetting,
  ) {
    val viewModel = fragment.viewModel
    val cardCode = card.code
    viewModel.viewModelScope.launch { setDefaultCardSuspendLambda(false, viewModel, cardCode) }
  }
}
