package brivanor.cardmanager.ui

import app.api2.membershipCardOperationSettingsCall
import com.torlanix.base.config.AppConfig2
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import kotlin.jvm.internal.Ref

/** Loads the card metas into the repository; failures leave it unchanged. */
internal suspend fun memberCardDataFetcher(showErrors: Boolean, viewModel: CardManagerViewModel) =
    MemberCardDataFetcher(showErrors, viewModel).fetch()

/** Loads the card operation settings into [operationSettingResponse]; failures leave it empty. */
internal suspend fun operationSettingsFetcher(
    operationSettingResponse: Ref.ObjectRef<MembershipCardOperationSettings>,
    showErrors: Boolean,
    viewModel: CardManagerViewModel,
) {
    try {
        operationSettingResponse.element = withContext(Dispatchers.IO) { membershipCardOperationSettingsCall(AppConfig2.getShopId()) }
    } catch (t: Throwable) {
        if (showErrors) ErrorLogger.log(t)
    }
}

/** Loads the VIP display settings into [displaySettingResponse]; failures leave it empty. */
internal suspend fun displaySettingsFetcher(
    displaySettingResponse: Ref.ObjectRef<VIPMemberDisplaySettings>,
    showErrors: Boolean,
    viewModel: CardManagerViewModel,
) {
    try {
        displaySettingResponse.element = viewModel.repository.fetchMemberDisplaySettings()
    } catch (t: Throwable) {
        if (showErrors) ErrorLogger.log(t)
    }
}
