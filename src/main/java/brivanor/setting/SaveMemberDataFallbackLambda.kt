package brivanor.setting

import app.launch.StringIds
import w9.BrivaNorSettingEvent

// Shows the fill success message, then finishes the page
internal fun saveMemberDataFallbackLambda(viewModel: BrivaNorSettingViewModel) {
    // The message is posted before Finish, so it is sent first.
    viewModel.uiEvent.setValue(
        BrivaNorSettingEvent.ShowMessage(viewModel.repository.context.getString(StringIds.brivanor_fill_success))
    )
    viewModel.uiEvent.setValue(BrivaNorSettingEvent.Finish)
}
