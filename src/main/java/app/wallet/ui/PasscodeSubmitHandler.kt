/*
 * Handles a submitted passcode by switching the view model to Loading, then running
 * GetGrantCoroutine inside viewModelScope.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PasscodeSubmitHandler(
    private val viewModel: PasscodeEnterViewModel
) : (String) -> Unit {
    override fun invoke(passcode: String) {
        // Set synchronously before the launch, so observers see Loading before the grant work
        // runs.
        viewModel.state.value = PasscodeEnterViewModel.State.Loading
        viewModel.viewModelScope.launch { GetGrantCoroutine(viewModel, passcode)() }
    }
}
