package brivanor.setting

import w9.BrivaNorSettingEvent

// Shows the present dialog when the present button is enabled, otherwise finishes the registration setting
internal suspend fun presentStatusLambda(suppressRegistration: Boolean, showMessage: Boolean, viewModel: BrivaNorSettingViewModel) {
    // Either flag skips the present-status request and finishes the setting directly.
    if (suppressRegistration || showMessage) {
        viewModel.onRegistrationSettingDone(showMessage)
    } else {
        val status = viewModel.repository.getPresentStatus()
        // Null Data counts as a disabled present button.
        if (status.Data?.EnablePresentBtn == true) {
            viewModel.uiEvent.setValue(BrivaNorSettingEvent.ShowPresentDialog)
        } else {
            viewModel.onRegistrationSettingDone(showMessage)
        }
    }
}
