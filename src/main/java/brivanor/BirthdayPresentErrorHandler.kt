package brivanor

import errors.MemberZoneErrorCode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a birthday present failure into an API server error with code "006".
 */
internal class BirthdayPresentErrorHandler(private val viewModel: BrivaNorViewModelV3) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // Never returns normally; the handler rethrows as an API server error tagged "006".
        storeException(viewModel)
    }

    /**
     * Declared Nothing because it always throws the error built by the view model.
     */
    private fun storeException(viewModel: BrivaNorViewModelV3): Nothing =
        throw viewModel.apiError(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "006")
}
