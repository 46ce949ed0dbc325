package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garravio.sdk.wallet.ErrorInfo
import com.garravio.sdk.wallet.ResultFlow
import com.garravio.sdk.wallet.User

/**
 * Passcode entry: six digits typed ([input]) are sent for a grant, which the next call (a payment,
 * removing a card ...) is made with. [userId] is the access token the request is made with.
 */
class PasscodeEnterViewModel(val repo: WalletRepo, val userId: String, val user: User?) : ResultFlow() {
    enum class State { Ready, Loading, Done }

    val state = MutableLiveData(State.Ready)
    val input = MutableLiveData("")
    val userLive = MutableLiveData<User?>()
    val errorLive = MutableLiveData<WalletErrorResult<PasscodeErrorType>?>()
    val errorInfo = MutableLiveData<ErrorInfo?>()
    val successData = MutableLiveData<EnterSuccessData?>()

    val passcode get() = input

    fun appendDigit(digit: String) {
        val code = input.value.orEmpty()
        if (state.value != State.Ready || code.length >= UseCaseViewModel.PASSCODE_LENGTH) return
        input.value = code + digit
        if (code.length + 1 == UseCaseViewModel.PASSCODE_LENGTH) PasscodeSubmitHandler(this)(code + digit)
    }

    /** Builds the view model for the wallet user of [token]. */
    class Factory(private val repo: WalletRepo, private val token: String, private val user: User?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PasscodeEnterViewModel(repo, token, user) as T
    }
}

/** Why a passcode was refused: the wallet can't be used, the passcode is locked after too many tries, or it was wrong. */
enum class PasscodeErrorType { UserStatusIncorrect, PasscodeRestricted, UserPasscodeIncorrect, SystemError }

/** The server's error codes for a grant request, matched by name ignoring case. */
enum class CmsIxroRixFooterViewHolder { UserStatusIncorrect, PasscodeRestricted, UserPasscodeIncorrect, SystemError }

typealias PinEntryViewModel = PasscodeEnterViewModel
