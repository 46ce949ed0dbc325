/*
 * Drives an offline pay-code screen. It loads the user's stored-value or credit-card payment
 * methods and turns the chosen card plus a passcode grant into a pay code, shown as a QR image. It
 * then times the code's expiry and polls the payment's outcome. Nearly all screen state sits in
 * one PayCodeState in payCodeState, which is replaced with modified copies. A choice made without
 * a grant raises needsPayCode, onGrant stores the grant and resubmits, requestPayCode fills a card
 * list and calls submitPayCode, and fetchPayCodeUrl makes the code, starts the timer and launches
 * polling.
 */
package com.garravio.sdk.wallet

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.data.paytype.PayType
import app.wallet.history.PaymentUrlHistoryRepo
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shared.ApiResult
import app.wallet.ui.CodeExpiryTimer
import shared.PayCodeState
import app.wallet.ui.PayOfflineCreditCardState
import app.wallet.ui.PayOfflineStoredValueState
import shared.TransactionType
import app.wallet.ui.WalletErrorResult
import app.wallet.ui.WalletRepo
import app.wallet.ui.WalletThemeColor
import app.wallet.ui.PollOfflinePaymentJob
import app.wallet.ui.QrCodeGenerator
import app.wallet.ui.QrCodeType
import app.wallet.ui.StoredCardCode
import app.wallet.ui.CreditCredItem
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garravio.sdk.wallet.PayCodeErrorType as ErrorType

class WalletViewModel(
	private val repo: WalletRepo,
	private val accessToken: String,
	private val user: User,
	private val paymentUrlHistoryRepo: PaymentUrlHistoryRepo,
) : ResultFlow() {
    val isLoading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()
    val qrCode = MutableLiveData<ImageBitmap?>()
    /**
     * Read-only view of qrCode; the same pattern holds for the other paired fields below.
     */
    val qrCodeData: LiveData<ImageBitmap?> = qrCode
    /**
     * Set to true when a pay type or card is chosen while no grant is held, so the screen can ask
     * for one.
     */
    val needsPayCode = MutableLiveData<Boolean>()
    val needsPayCodeData: LiveData<Boolean> = needsPayCode
	/**
	 * At most one poll runs: cancelPolling is called before every new launch.
	 */
	private var pollJob: Job? = null
	private var codeExpiryTimer: CodeExpiryTimer? = null
	/**
	 * The three pending choices are read and then cleared by submitPayCode, which falls back to
	 * the state's own values when they are null.
	 */
	private var selectedPayType: PayType? = null
	private var storedValueIndex: Int? = null
	private var creditCardIndex: Int? = null
	/**
	 * Stays set after use, so later selections submit directly instead of asking for a grant
	 * again.
	 */
	internal var payCode: String? = null
		private set
    val showAddCard = MutableLiveData<Boolean>()
    val showAddCardData: LiveData<Boolean> = showAddCard
	
	val payCodeResult = MutableLiveData<PayCodeResult?>()
	val payCodeResultData: LiveData<PayCodeResult?> = payCodeResult
    val errorResult = MutableLiveData<WalletErrorResult<ErrorType>?>()
    val errorResultData: LiveData<WalletErrorResult<ErrorType>?> = errorResult
    val selectedInstalment = MutableLiveData<String?>()
	val selectedStoredCardUuid = MutableLiveData<String?>()

	private var sessionTag = UUID.randomUUID().toString()
    /**
     * Both onSelect lambdas follow one rule: record the tapped index, then either ask for a grant
     * or submit at once.
     */
    private val defaultState = PayCodeState(
        storedValue = PayOfflineStoredValueState(
            onSelect = { index ->
                storedValueIndex = index
                if (payCode == null) {
                    needsPayCode.value = true
                } else {
                    submitPayCode()
                }
            },
            onEntryClick = { card ->
				selectedStoredCardUuid.value = card.uuid
            },
        ),
        creditCard = PayOfflineCreditCardState(
            onInstalmentClick = {
				selectedInstalment.value = it
			},
            onAddCardClick = {
                showAddCard.value = true
            },
            onSelect = { index ->
                creditCardIndex = index
                if (payCode == null) {
                    needsPayCode.value = true
                } else {
                    submitPayCode()
                }
            }
        )
    )
    val payCodeState = MutableLiveData<PayCodeState?>()
    val payCodeStateData: LiveData<PayCodeState?> = payCodeState
    /**
     * state, selectedPayment, payCodeLive and offlinePayCode all return this same LiveData.
     */
    val state: LiveData<PayCodeState?> get() = payCodeState
    val walletTheme = MutableLiveData<WalletThemeColor>()
    val themeColor get() = walletTheme
    /** A Code 39 barcode drawn for the page (the saved e-invoice carrier's). */
    val barcodeLiveData = MutableLiveData<ImageBitmap?>()
    val dialogShown = MutableLiveData<Boolean>()
    val selectedPayment get() = payCodeState
    val defaultPayment: PayCodeState get() = defaultState
    /** The stored value icon was tapped: its cards' pay code is being loaded. */
    val onStoredValueIconTap = MutableLiveData<Boolean>()
    /** The pay code is to be refreshed through the passcode entry. */
    val payOfflineRefreshEvent = MutableLiveData<Boolean?>()

    fun startCreditCardPayment() = selectPayType(PayType.CreditCard)

    /** A new pay code is on its way (the passcode entry for it is open): the shown one's timer and messages go. */
    fun refresh() = resetState()

	/**
	 * Ensures payCodeState is non-null before the screen reads it.
	 */
	init {
		viewModelScope.launch {
			initialize(this)
		}
	}

	/**
	 * amount is sent as null, so requestPayCode sends an empty string for it.
	 */
	fun fetchPayCode(payType: PayType) {
		isLoading.value = true
		viewModelScope.launch {
			requestPayCode(payType, null)
		}
	}

	fun resetState() {
		codeExpiryTimer?.cancel()
        // Only errorText and isLoading change; code, bitmap and card lists stay as they were.
        val state = payCodeState.value ?: defaultState
        payCodeState.value = state.copy(
            errorText = null,
            isLoading = false,
        )
	}

	fun cancelPolling() {
		pollJob?.cancel()
		pollJob = null
	}

	fun hasItems(payType: PayType) = payCodeState.value?.let {
        when (payType) {
            // Checks for a non-null list, so a fetched but empty list counts as having items and
            // is not fetched again.
            PayType.StoredValue -> it.storedValue?.cards != null
            PayType.CreditCard -> it.creditCard?.cards != null
        }
    } ?: false

	/**
	 * With a grant, a loaded card list goes straight to submitPayCode; an unloaded one is fetched
	 * first, and that fetch ends in submitPayCode too.
	 */
	fun selectPayType(payType: PayType) {
		selectedPayType = payType
		if (payCode != null) {
			if (hasItems(payType)) {
				submitPayCode()
			} else {
				fetchPayCode(payType)
			}
		} else {
			needsPayCode.value = true
		}
	}

	/** The add-card request was acted on: it is not acted on again. */
	fun onAddCardHandled() {
		showAddCard.value = false
	}

    /**
     * Clears the one-shot outputs so they are not acted on a second time.
     */
    fun clearMessages() {
        selectedInstalment.value = null
        payCodeResult.value = null
        errorResult.value = null
        showAddCard.value = false
        selectedStoredCardUuid.value = null
    }

	fun submitPayCode() {
		val state = payCodeState.value ?: defaultState
        // Pending values are read into locals before being cleared, so a nested submit cannot
        // reuse them.
        val requestedPayType = selectedPayType ?: state.payType
        val storedIndex = storedValueIndex ?: state.storedValue?.currentCardIndex
        val creditIndex = creditCardIndex ?: state.creditCard?.currentCardIndex
        selectedPayType = null
		storedValueIndex = null
		creditCardIndex = null
		// The old code's poll and timer stop before the new state is written, so they cannot
		// report on or expire the new code.
		cancelPolling()
		resetState()
        payCodeState.value = state.copy(
            payType = requestedPayType,
            expiry = null,
            errorText = null,
            isLoading = false,
            storedValue = state.storedValue?.copy(
                currentCardIndex = storedIndex,
            ),
            creditCard = state.creditCard?.copy(
                currentCardIndex = creditIndex,
            )
        )
        // Expired credit cards cannot be used to generate a pay code
        val userUuid = when (requestedPayType) {
            // With no selected index, the uuid is null and no code is requested.
            PayType.StoredValue -> storedIndex?.let { state.storedValue?.cards?.get(it)?.uuid }
            PayType.CreditCard -> creditIndex?.let { index ->
                state.creditCard?.cards?.get(index)?.let { item ->
                    if (item.isExpired) {
                        null
                    } else {
                        item.uuid
                    }
                }
            }
        }
		val code = payCode
		if (code != null) {
			if (userUuid != null) {
				isLoading.value = true
				viewModelScope.launch {
					fetchPayCodeUrl(userUuid, code)
				}
			} else {
				// Example: a credit-card list fetched as empty has a null index and a null uuid,
				// yet counts as having items, so EmptyCreditCard is raised and the QR is cleared.
				if (hasItems(requestedPayType)) {
					val state = payCodeState.value
					if (state?.creditCard?.cards?.isEmpty() == true && state.payType == PayType.CreditCard) {
						errorResult.value = WalletErrorResult(ErrorType.EmptyCreditCard, null)
					}
					// An empty code and null bitmap leave no QR on screen; this covers an expired
					// card too.
					payCodeState.value = payCodeState.value?.copy(code = "", bitmap = null)
				} else {
					fetchPayCode(requestedPayType)
				}
			}
		}
	}

	private suspend fun getTransaction(type: TransactionType, cursor: String) {
		val result = callApi {
			repo.getTransaction(accessToken, user.uuid, type.name, cursor)
		}
		// Every outcome clears isLoading through onComplete; API errors are mapped from their
		// code, and any other failure is SystemFatalError.
		handleResult(
			result,
			onApiError = { errorData ->
				val code = ErrorCode.fromValue(errorData.info.error.code)
				errorResult.value = WalletErrorResult(
					ErrorType.fromErrorCode(code),
					errorData.walletErrorCode,
				)
			},
			onError = {
				errorResult.value = WalletErrorResult(
					ErrorType.SystemFatalError,
					it.walletErrorCode,
				)
			},
			onComplete = {
				isLoading.value = false
			},
			onSuccess = { data ->
				val url = data.action?.let { action ->
					val apiResult = action.type?.let { type ->
						ApiResult.values().firstOrNull {
							it.name.equals(type, ignoreCase = true)
						}
					}
					if (apiResult == ApiResult.PaymentUrl) action.value else null
				}

				// A payment URL is only handed out once
				if (url != null && !paymentUrlHistoryRepo.containsUrl(url)) {
					paymentUrlHistoryRepo.insert(url)
					cancelPolling()
					resetState()
					payCodeResult.value = PayCodeResult.Url(url)
					return@handleResult
				}

				val date = data.transactionDate?.let { it.getWalletDate() }
				val formattedDate = date?.let {
					// Gives a zero-padded year/month/day hour:minute:second string; Locale.ROOT
					// keeps the digits independent of the device locale.
					SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(it)
				}
				val amount = data.amount.getWallet(StoredValueDeposit.fromValue(data.depositType))
				val transactionStatus = TransactionStatus.fromValue(data.status)

				when (transactionStatus) {
					TransactionStatus.Fail, TransactionStatus.Cancel -> {
						cancelPolling()
						resetState()
						payCodeResult.value = PayCodeResult.Error(null)
					}
					TransactionStatus.Success -> {
						cancelPolling()
						resetState()
						// An unrecognised payType value falls back to CreditCard.
						val payType = PayType.fromValue(data.payType) ?: PayType.CreditCard
						// The amount is passed twice.
						payCodeResult.value = PayCodeResult.Success(
							amount,
							amount,
							payType,
							data.tax,
							formattedDate,
							null,
						)
					}
					else -> {}
				}
			},
		)
	}

	val payCodeLive get() = payCodeState
	val offlinePayCode: LiveData<PayCodeState?> get() = payCodeState
	val initialPayCode get() = defaultState
	/**
	 * Forwards to codeExpiryTimer, so a timer swapped in here is the one cancelled by resetState
	 * and onCleared.
	 */
	internal var codeTimer: CodeExpiryTimer?
		get() = codeExpiryTimer
		set(value) { codeExpiryTimer = value }

	/** The grant the passcode entry handed back: the pay codes are made with it. */
	fun onGrant(grant: String) {
		payCode = grant
		submitPayCode()
	}

	/** An expired code's QR code goes and its payment is no longer polled. */
	fun handleCodeExpired() {
		// The code text and expiry stay in the state; only the image is dropped.
		cancelPolling()
		payCodeState.value = payCodeState.value?.copy(bitmap = null)
	}

	/**
	 * The code is passed as the cursor of the transaction query.
	 */
	suspend fun checkPaymentStatus(type: TransactionType, code: String) = getTransaction(type, code)

	override fun onCleared() {
		// pollJob runs in viewModelScope, which the ViewModel cancels on clearing; the timer is
		// stopped by hand.
		codeExpiryTimer?.cancel()
	}

	@Suppress("UNUSED_PARAMETER")
	private fun initialize(scope: CoroutineScope) {
		payCodeState.value = payCodeState.value ?: defaultState
	}

	private fun showError(errorData: WalletErrorResult<app.wallet.ui.ErrorEnvelope>) {
		// The envelope's numeric error code is mapped through ErrorCode to the screen's error
		// type.
		errorResult.value = WalletErrorResult(ErrorType.fromErrorCode(ErrorCode.fromValue(errorData.info.error.code)), errorData.walletErrorCode)
	}

	/** Loads the user's payment methods of [payType] into its card list, the default one selected, and makes its pay code. */
	private suspend fun requestPayCode(payType: PayType, amount: String?) {
		val result = callApi {
			// A null amount is sent as an empty string.
			repo.api.walletApi2.getPaymentMethods(accessToken, user.uuid, payType.value, "PayOffline", amount.orEmpty())
		}
		handleResult(
			result,
			onApiError = ::showError,
			onError = { errorResult.value = WalletErrorResult(ErrorType.SystemFatalError, it.walletErrorCode) },
			onComplete = { isLoading.value = false },
			onSuccess = { data ->
				val methods = data.data.orEmpty()
				val index = if (methods.isEmpty()) null else methods.indexOfFirst { it.isDefault }.coerceAtLeast(0)
				val state = payCodeState.value ?: defaultState
				payCodeState.value = when (payType) {
					PayType.StoredValue -> state.copy(storedValue = (state.storedValue ?: PayOfflineStoredValueState()).copy(
						cards = methods.map { StoredCardCode(it.id.orEmpty(), it.storedValue?.cardNumber.orEmpty(), it.storedValue?.imageUrl.orEmpty(),
							it.isDefault, it.storedValue?.balance?.toIntOrNull() ?: 0, Currency.TWD) },
						currentCardIndex = index))
					PayType.CreditCard -> state.copy(creditCard = state.creditCard?.copy(
						cards = methods.map { method ->
							val card = method.creditCard
							// Shows the last four digits masked, as "**** " plus the digits;
							// issuer and brand are joined and trimmed, so a missing issuer leaves
							// just the brand.
							CreditCredItem(method.id.orEmpty(), "**** ${card?.lastFour.orEmpty()}", "${card?.issuer.orEmpty()} ${card?.cardBrand.orEmpty()}".trim(),
								"", false, card?.canApplyForInstalmentPlan == true)
						},
						currentCardIndex = index))
				}
				submitPayCode()
			},
		)
	}

	/** Makes the pay code of the payment method [paymentMethodId] with the grant, shows it as a QR code, times its expiry and polls its payment. */
	private suspend fun fetchPayCodeUrl(paymentMethodId: String, grant: String) {
		val result = callApi {
			// Each request carries a freshly generated UUID.
			repo.api.walletApi2.createPaymentCode(accessToken, UUID.randomUUID().toString(), user.uuid, PaymentCodeRequest(paymentMethodId, grant))
		}
		handleResult(
			result,
			onApiError = ::showError,
			onError = { errorResult.value = WalletErrorResult(ErrorType.SystemFatalError, it.walletErrorCode) },
			onComplete = { isLoading.value = false },
			onSuccess = { data ->
				val code = data.code.orEmpty()
				val bitmap = withContext(Dispatchers.Default) { QrCodeGenerator.encodeQrCode(code, QrCodeType.QR_CODE)?.asImageBitmap() }
				payCodeState.value = (payCodeState.value ?: defaultState).copy(code = code, bitmap = bitmap, expiry = data.expiredAt)
				val lifetime = (data.expiredAt?.getWalletDate()?.time ?: 0L) - System.currentTimeMillis()
				codeExpiryTimer?.cancel()
				codeExpiryTimer = CodeExpiryTimer(lifetime, this).also { it.start() }
				cancelPolling()
				pollJob = viewModelScope.launch { PollOfflinePaymentJob(this@WalletViewModel).execute() }
			},
		)
	}

	/** [selectPayType] in the form the wallet's pay type lambdas call it. */
	companion object {
		/**
		 * Takes the ViewModel as an argument, so callers need no bound reference to call it.
		 */
		fun selectPayType(viewModel: WalletViewModel, payType: PayType) = viewModel.selectPayType(payType)
	}
}

/**
 * Both names refer to the same class.
 */
typealias PayOfflineViewModel = WalletViewModel
