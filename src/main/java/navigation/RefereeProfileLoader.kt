/*
 * Fetches the shop's referee setting on the IO dispatcher and writes it into
 * NavigationPageViewModel. Only an API0001 return code updates state; any other code or a thrown
 * error leaves it unchanged.
 */
package navigation

import app.api2.AppRefereeProfileFetcher
import app.event.ActionEvent
import logging.ErrorLogger
import app.view.helper.ViewHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the referee setting of the shop and updates the navigation page state with it.
 */
internal class RefereeProfileLoader(
    private val logErrors: Boolean,
    private val viewModel: NavigationPageViewModel
) {
    suspend fun load() {
        try {
            val shopId = AppConfig2.getShopId()
            val result = withContext(Dispatchers.IO) {
                AppRefereeProfileFetcher(shopId).fetch()
            }
            if (result.returnCode == LocationRefereeSetting.ReturnCode.API0001) {
                viewModel.requireLogin.value = result.data?.isRequireLogin
                viewModel.employeeColumnVisible.value = result.data?.isEmployeeColumnVisible

                // A null data object or flag counts as false, which disables referee.
                val requireLogin = result.data?.isRequireLogin == true
                if (requireLogin) {
                    // Compact layouts enable referee directly; otherwise a login event is raised
                    // and referee stays as it was.
                    if (ViewHelper.isCompact()) {
                        viewModel.setRefereeEnabled(true)
                    } else {
                        viewModel.loginEvent.value = ActionEvent(true)
                    }
                } else {
                    viewModel.setRefereeEnabled(false)
                }
            }
        } catch (ex: Throwable) {
            // Errors are swallowed; logErrors only decides whether they are logged.
            if (logErrors) ErrorLogger.log(ex)
        }
    }
}
