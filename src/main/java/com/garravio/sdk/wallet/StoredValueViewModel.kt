package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCard
import app.wallet.ui.CreditCardData
import app.wallet.ui.CreditCredItem
import app.wallet.ui.CardListState
import app.wallet.ui.GenerateQrBitmapContinuation
import app.wallet.ui.PaymentCodeType
import app.wallet.ui.ScreenState
import app.wallet.ui.startPolling
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Job
import app.wallet.ui.StoredValueDisplay
import app.wallet.ui.StoredValueOnlineState
import app.wallet.ui.StoredValueState
import app.wallet.ui.WalletErrorInfo
import app.wallet.ui.WalletRepo
import com.garravio.sdk.wallet.data.paytype.PayType
import java.util.UUID
import kotlinx.coroutines.launch

/** How a stored value card is topped up: online with a credit card, or at the counter. */
enum class StoredValueType { Online, Offline }

/** What went wrong on the stored value screen. */
enum class WalletErrorType { SystemFatalError, QRCodeError }

/**
 * The stored value screen: the member's stored value cards with their balances (the one named by
 * [storedValueId] selected) and the online deposit: an amount typed or picked from the suggested
 * ones, paid with one of the member's credit cards with the [grant] of the passcode entry; or the
 * deposit at the counter: the card's deposit order as a QR code, polled until the counter takes it.
 */
class StoredValueViewModel(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val user: User,
    private val storedValueId: String?,
    private val grant: String,
) : ResultFlow() {
    val isLoading = MutableLiveData<Boolean>()
    val errorResult = MutableLiveData<WalletErrorInfo<WalletErrorType>?>()
    /** The amount of a deposit just made, as shown. */
    val depositResult = MutableLiveData<String?>()
    /** The credit cards as the card switch sheet lists them; [switchCardRequest] asks the screen to open the sheet. */
    var creditCards: List<CreditCardData> = emptyList()
    val switchCardRequest = MutableLiveData(false)
    val defaultState: StoredValueState? = StoredValueState(
        type = StoredValueType.Online,
        cards = null,
        currentCardIndex = null,
        offlineState = null,
        onlineState = onlineState(),
        onTypeSwitch = ::switchType,
    )
    val storedValueState = MutableLiveData(defaultState)
    val uiState get() = storedValueState

    private var pollJob: Job? = null
    private val cardListState = CardListState(LazyListState(), ::selectCard, ::selectCard)

    /** Online shows the deposit keypad; at the counter, the selected card's deposit code. */
    fun switchType(type: StoredValueType) {
        storedValueState.value = storedValueState.value?.copy(type = type)
        pollJob?.cancel()
        if (type == StoredValueType.Offline) loadOfflineCode()
    }

    private fun selectCard(index: Int) {
        storedValueState.value = storedValueState.value?.copy(currentCardIndex = index)
        if (storedValueState.value?.type == StoredValueType.Offline) switchType(StoredValueType.Offline)
    }

    /** Opens a counter deposit order for the selected card: its alias is shown as a QR code and its payment polled. */
    fun loadOfflineCode() {
        val card = storedValueState.value?.currentCard ?: return
        isLoading.value = true
        viewModelScope.launch {
            val result = callApi {
                repo.api.walletApi2.createStoredValue(accessToken, UUID.randomUUID().toString(), user.uuid, StoredValueRequest("", card.id, grant))
            }
            handleResult(result, ::showError, ::showError, { isLoading.value = false }) { data ->
                val current = storedValueState.value
                if (current?.type != StoredValueType.Offline || current.currentCard?.id != card.id) return@handleResult
                val state = (storedValueState.value ?: defaultState)!!
                storedValueState.value = state.copy(offlineState = ScreenState(orderAlias = data.orderAlias, cardListState = cardListState))
                GenerateQrBitmapContinuation(data.orderAlias.orEmpty(), this@StoredValueViewModel)
                pollJob?.cancel()
                pollJob = viewModelScope.launch { startPolling(this@StoredValueViewModel) }
            }
        }
    }

    /** A counter deposit the counter took ends the polling, shows its amount and reloads the balance. */
    suspend fun queryPaymentStatus(orderAlias: String, type: PaymentCodeType) {
        val result = callApi { repo.getTransaction(accessToken, user.uuid, type.name, orderAlias) }
        handleResult(result, ::showError, ::showError, {}) { data ->
            if (TransactionStatus.fromValue(data.status) != TransactionStatus.Success) return@handleResult
            pollJob?.cancel()
            depositResult.value = data.amount.getWallet(Currency.TWD)
            load()
        }
    }

    private fun onlineState() = StoredValueOnlineState(
        currency = Currency.TWD,
        appendDigit = ::appendDigit,
        backDigit = ::backDigit,
        onOptionClick = ::selectOption,
        onCreditCardSwitchClick = ::switchCreditCard,
        onConfirmClick = ::deposit,
    )

    private fun updateOnline(update: (StoredValueOnlineState) -> StoredValueOnlineState) {
        val state = (storedValueState.value ?: defaultState)!!
        storedValueState.value = state.copy(onlineState = update(state.onlineState ?: onlineState()))
    }

    fun appendDigit(digit: Int) = updateOnline { it.copy(depositAmount = ((it.depositAmount ?: 0) * 10 + digit).takeIf { amount -> amount > 0 }) }

    fun backDigit() = updateOnline { it.copy(depositAmount = it.depositAmount?.div(10)?.takeIf { amount -> amount > 0 }) }

    fun selectOption(index: Int) = updateOnline { it.copy(depositAmount = it.options.getOrNull(index)?.amount ?: it.depositAmount) }

    /** Opens the card switch sheet over the member's credit cards. */
    fun switchCreditCard() { switchCardRequest.value = true }

    /** The credit card picked in the sheet pays the deposit. */
    fun selectCreditCard(index: Int) = updateOnline { it.copy(currentCardIndex = index.takeIf { i -> i in creditCards.indices }) }

    private fun showError(error: WalletErrorInfo<*>) {
        errorResult.value = WalletErrorInfo(WalletErrorType.SystemFatalError, error.walletErrorCode)
    }

    /** Loads the stored value cards with their balances, the credit cards and the suggested deposits. */
    fun load() {
        isLoading.value = true
        viewModelScope.launch {
            val api = repo.api.walletApi2
            handleResult(callApi { api.getPaymentMethods(accessToken, user.uuid, PayType.StoredValue.value, "StoredValue", "") }, ::showError, ::showError, {}) { data ->
                val methods = data.data.orEmpty()
                val cards = methods.map {
                    val card = it.storedValue
                    CreditCard(it.id.orEmpty(), card?.cardNumber.orEmpty(), (card?.balance ?: "0").getWallet(Currency.TWD), it.isDefault, false,
                        listOf(card?.cardNumber.orEmpty()), "", false, card?.imageUrl.orEmpty())
                }
                val index = methods.indexOfFirst { it.storedValue?.code == storedValueId }.takeIf { it >= 0 }
                    ?: methods.indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
                val state = (storedValueState.value ?: defaultState)!!
                storedValueState.value = state.copy(cards = cards, currentCardIndex = index.takeIf { cards.isNotEmpty() })
            }
            handleResult(callApi { api.getPaymentMethods(accessToken, user.uuid, PayType.CreditCard.value, "StoredValue", "") }, ::showError, ::showError, {}) { data ->
                creditCards = data.data.orEmpty().map(CreditCardData::from)
                val cards = data.data.orEmpty().map { method ->
                    val card = method.creditCard
                    CreditCredItem(method.id.orEmpty(), "**** ${card?.lastFour.orEmpty()}", "${card?.issuer.orEmpty()} ${card?.cardBrand.orEmpty()}".trim(),
                        "", false, card?.canApplyForInstalmentPlan == true)
                }
                val index = data.data.orEmpty().indexOfFirst { it.isDefault }.takeIf { it >= 0 } ?: 0
                updateOnline { it.copy(cards = cards, currentCardIndex = index.takeIf { cards.isNotEmpty() }) }
            }
            handleResult(callApi { api.getRecommendations(accessToken, user.uuid, "StoredValue", "Online") }, ::showError, ::showError, { isLoading.value = false }) { data ->
                val options = data.amounts.orEmpty().mapNotNull { it.toIntOrNull() }.map { StoredValueDisplay(formatAmount(it, Currency.TWD), it) }
                updateOnline { it.copy(options = options) }
            }
        }
    }

    /** Deposits the amount entered to the selected stored value card, paid with the selected credit card. */
    fun deposit() {
        val online = (storedValueState.value ?: defaultState)?.onlineState ?: return
        val amount = online.depositAmount ?: return
        val card = online.currentCardIndex?.let { online.cards?.getOrNull(it) } ?: return
        isLoading.value = true
        viewModelScope.launch {
            val result = callApi {
                repo.api.walletApi2.createStoredValue(accessToken, UUID.randomUUID().toString(), user.uuid, StoredValueRequest(amount.toString(), card.uuid, grant))
            }
            handleResult(result, ::showError, ::showError, { isLoading.value = false }) {
                updateOnline { it.copy(depositAmount = null) }
                depositResult.value = formatAmount(amount, Currency.TWD)
                load()
            }
        }
    }
}
