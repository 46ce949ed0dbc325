package brivanor

import errors.MemberZoneErrorCode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a CRM member tier failure into an API server error with code "003".
 */
internal class CrmMemberTierErrorHandler(private val viewModel: BrivaNorViewModelV3) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // Never returns normally; the handler rethrows as an API server error tagged "003".
        storeException(viewModel)
    }

    /**
     * Declared Nothing because it always throws the error built by the view model.
     */
    private fun storeException(viewModel: BrivaNorViewModelV3): Nothing =
        throw viewModel.apiError(MemberZoneErrorCode.ApiErrorInfo.ApiServer, "003")
}
