package brivanor.setting

import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.views.OptionsCheckGroup
import app.api.ApiErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import app.api2.WebApiClient
import w9.BrivaNorSettingEvent

// Posts the registration setting; the loading state is always cleared at the end
internal suspend fun updateVipMemberCoroutine(
    scope: CoroutineScope,
    logError: Boolean,
    viewModel: BrivaNorSettingViewModel,
    memberPostData: VipMemberPostData,
    registrationType: Int,
    checkGroupState: OptionsCheckGroup.CheckResult,
    showPresentMessage: Boolean,
    isBirthday: Boolean
) {
    try {
        val guid = viewModel.repository.preferences.getString("com.torlanix.app.guid")
        val result = WebApiClient.updateVipMemberForRegistrationSetting(
            memberPostData, registrationType, guid,
            checkGroupState.checked, checkGroupState.firstOptionChecked,
            checkGroupState.secondOptionChecked, checkGroupState.thirdOptionChecked)

        // Only API0001 goes on to the present-status check. Any other code finishes the setting
        // directly.
        if (result.ReturnCode == ApiErrorCode.API0001.toString()) {
            // showPresentMessage becomes presentStatusLambda's suppressRegistration, and
            // isBirthday its showMessage.
            viewModel.runWithFallback(
                { presentStatusLambda(showPresentMessage, isBirthday, viewModel) },
                { refreshRegistrationLambda(viewModel, isBirthday) }
            )
        } else {
            viewModel.onRegistrationSettingDone(isBirthday)
        }
    } catch (th: Throwable) {
        if (th is CancellationException) throw th
        // Failures are logged only when logError is true; the member is told the save failed and
        // stays on the page to save again.
        if (logError) {
            ErrorLogger.log(th)
        }
        viewModel.uiEvent.value = BrivaNorSettingEvent.ShowMessage(viewModel.repository.context.getString(com.torlanix.R.string.network_error))
    } finally {
        // Runs on success, failure and cancellation, so loading never stays set.
        viewModel.isLoading.setValue(false)
    }
}
