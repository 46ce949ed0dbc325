package app.wallet.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.FunctionObserver
import com.garravio.sdk.wallet.GrantResult
import kotlinx.coroutines.launch

/**
 * Sets a passcode through [useCase]: the six digits typed first are checked with its refreshState,
 * typed again they are set with its fetchState. A refused passcode starts over with the error the
 * use case names for the server's code ([error]); a failed call posts [systemError].
 */
class UseCaseViewModel<R>(val useCase: SavedStateStore<R>) : CodeEntry() {
    val length = MediatorLiveData(0).apply {
        addSource(state, FunctionObserver(ValueLengthMapper(this, this@UseCaseViewModel)))
        addSource(checkCode, FunctionObserver(CheckingLengthObserver(this, this@UseCaseViewModel)))
        addSource(setCode, FunctionObserver(SettingLengthObserver(this, this@UseCaseViewModel)))
    }
    val error = MutableLiveData<R?>()
    val systemError = MutableLiveData<WalletErrorResult<*>?>()

    /** Whether the code is being entered the second time, to confirm it. */
    val isConfirming: Boolean get() = PastCheckingPredicate()(state.value ?: State.ReadyToCheck)

    fun appendDigit(digit: String) {
        val target = when (state.value) {
            State.ReadyToCheck -> checkCode
            State.ReadyToSet -> setCode
            else -> return
        }
        val code = target.value.orEmpty() + digit
        target.value = code
        if (code.length == PASSCODE_LENGTH) submit(code)
    }

    fun back() {
        val target = if (state.value == State.ReadyToCheck) checkCode else if (state.value == State.ReadyToSet) setCode else return
        target.value = target.value.orEmpty().dropLast(1)
    }

    private fun submit(code: String) {
        val checking = state.value == State.ReadyToCheck
        state.value = if (checking) State.Checking else State.Setting
        error.value = null
        viewModelScope.launch {
            val result = if (checking) useCase.refreshState(code) else useCase.fetchState(code)
            when (result) {
                is GrantResult.Success -> state.value = if (checking) State.ReadyToSet else State.Done
                is GrantResult.ApiError -> {
                    error.value = useCase.get(result.error.info.error.code)
                    startOver()
                }
                is GrantResult.SystemError -> {
                    systemError.value = result.error
                    startOver()
                }
                is GrantResult.Failure -> {
                    systemError.value = WalletErrorResult(0, null)
                    startOver()
                }
            }
        }
    }

    private fun startOver() {
        checkCode.value = ""
        setCode.value = ""
        state.value = State.ReadyToCheck
    }

    companion object {
        const val PASSCODE_LENGTH = 6
    }
}
