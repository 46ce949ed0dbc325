package app.wallet.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class PasscodeSubmitHandler(
    private val viewModel: PinEntryViewModel
) : (String) -> Unit {
    override fun invoke(passcode: String) {
        // Loading is set before the coroutine starts so the UI reacts immediately.
        viewModel.state.value = PinEntryViewModel.Status.Loading
        viewModel.viewModelScope.launch(block = GetGrantCoroutine(viewModel, passcode))
    }
}
