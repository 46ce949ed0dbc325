package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ResultFlow
import kotlinx.coroutines.launch

/** What a send through a [CardRepository] answers with: a wallet result. */
typealias SendRequest = ResultBase

/**
 * Holds loading, error-dialog and sent-result state for the payment send screen; sending goes
 * through the injected repository.
 */
internal class PaymentSendViewModel<Send : ResultBase>(
    private val useCase: CardRepository<Send>
) : ResultFlow() {

    val isLoading = MutableLiveData<Boolean>()
    val dialogType = MutableLiveData<WalletErrorResult<ErrorDialogType>>()

    val sent = MutableLiveData<Send>()

    /**
     * Always requests the code over the SMS channel, launched in viewModelScope so it stops when
     * the view model is cleared.
     */
    fun requestSmsCode() {
        val channel = VerificationType.SMS.value
        viewModelScope.launch {
            useCase.fetchResult(channel)
        }
    }
}
