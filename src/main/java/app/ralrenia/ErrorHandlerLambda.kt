/*
 * Resolves an API error to display text and posts it to the view model twice: as a toast, and as
 * an error state that keeps the original throwable.
 */
package app.ralrenia

import app.resources.ErrorMessageProvider
import errors.MemberZoneErrorCode as BrivaNorErrorCode

internal class ErrorHandlerLambda(private val viewModel: RalreNiaViewModel) : (BrivaNorErrorCode.ApiErrorInfo?, String?, Throwable?) -> Unit {
    override fun invoke(code: BrivaNorErrorCode.ApiErrorInfo?, message: String?, error: Throwable?) {
        val errorMessage = ErrorMessageProvider.getErrorMessage(code, message)
        // When no message resolves, nothing is posted, so neither the toast nor the error state
        // changes.
        errorMessage?.let {
            viewModel.apply {
                toastMessage.postValue(ToastMessage(it))
                // The this. prefix is required because the local errorMessage shadows the view
                // model's errorMessage LiveData.
                this.errorMessage.postValue(ErrorWithMessage(error, it))
            }
        }
    }
}
