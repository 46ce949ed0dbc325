/*
 * Fetches the privacy policy HTML from the view model's repository and posts it to the loading
 * state, with dismissState set to true while the request runs.
 */
package brivanor.linebind

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

class PrivacyPolicyHtmlLoader(
    private val reportErrors: Boolean,
    private val viewModel: LineBindingPrivacyViewModel,
) {

    suspend fun CoroutineScope.loadPrivacyPolicyHtml() {
        try {
            viewModel.dismissState.postValue(true)
            val html = viewModel.repo.getLineBindingPrivacyPolicyHtml()
            viewModel.loadingState.value.postValue(html)
        } catch (ex: Throwable) {
            // Cancellation is rethrown so the coroutine stops; other errors are logged only when
            // reportErrors is set, and finally still resets dismissState.
            if (ex is CancellationException) throw ex
            if (reportErrors) {
                ErrorLogger.log(ex)
            }
        } finally {
            viewModel.dismissState.postValue(false)
        }
    }
}
