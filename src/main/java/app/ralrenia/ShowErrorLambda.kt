/*
 * Resolves an API error to display text. A resolved message is posted as a toast and as an error
 * state carrying the throwable. An unresolved one posts nothing.
 */
package app.ralrenia

import app.resources.ErrorMessageProvider
import errors.MemberZoneErrorCode as BrivaNorErrorCode

internal class ShowErrorLambda(
    private val viewModel: RalreNiaViewModel,
) : (BrivaNorErrorCode.ApiErrorInfo?, String?, Throwable?) -> Unit {
    override fun invoke(code: BrivaNorErrorCode.ApiErrorInfo?, message: String?, error: Throwable?) {
        ErrorMessageProvider.getErrorMessage(code, message)?.let {
            viewModel.apply {
                toastMessage.postValue(ToastMessage(it))
                // No local variable shadows errorMessage here, so it refers to the view model's
                // LiveData.
                errorMessage.postValue(ErrorWithMessage(error, it))
            }
        }
    }
}
