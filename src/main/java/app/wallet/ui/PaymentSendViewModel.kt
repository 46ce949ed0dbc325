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
     * the view model is cleared. The answer goes to [sent]; a refusal to [dialogType] as the use
     * case's dialog for the server's code, any other failure as a system error.
     */
    fun requestSmsCode() {
        val channel = VerificationType.SMS.value
        isLoading.value = true
        viewModelScope.launch {
            handleResult(useCase.fetchResult(channel),
                { dialogType.value = WalletErrorResult(useCase.lookupState(it.info.error.code), it.walletErrorCode) },
                { dialogType.value = WalletErrorResult(ErrorDialogType.SystemError, it.walletErrorCode) },
                { isLoading.value = false }) { sent.value = it }
        }
    }
}
