/*
 * Calls the logout endpoint once and logs any thrown error only when logErrors is set. In finally,
 * it dismisses the view model's progress indicator whether the call succeeded or failed.
 */
package brivanor

import app.api2.LoginApiHolder
import logging.ErrorLogger
import app.view.util.ProgressHelper

class EndSessionLambda(
    private val logErrors: Boolean,
    private val viewModel: BrivaNorViewModelV3,
) {
    suspend operator fun invoke() {
        try {
            LoginApiHolder.loginApiService.logout("text/html")
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }
        } finally {
            ProgressHelper.dismiss(viewModel.progressController)
        }
    }
}
