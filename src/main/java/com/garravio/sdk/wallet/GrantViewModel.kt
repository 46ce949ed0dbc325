/*
 * Backs the confirm-to-pay screen: ExchangeGrantCode looks up the pending payment for a grant code
 * and then loads the payment methods that can pay its amount. The screen's selection calls edit
 * methodGroups, and pay charges the selected method. Results and errors reach the screen only
 * through the LiveData fields, and progressVisible is raised around each server call. The grant
 * code and payment URL kept from the last lookup tie the calls together: refresh needs the code,
 * and pay does nothing until a lookup has stored a URL.
 */
package com.garravio.sdk.wallet

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.history.PaymentUrlHistoryRepo
import app.wallet.ui.CreditCardMethod
import app.wallet.ui.MethodGroup
import app.wallet.ui.PaymentTypeState
import app.wallet.ui.PendingPaymentData
import app.wallet.ui.StoredValueMethod
import app.wallet.ui.WalletErrorResult
import app.wallet.ui.WalletRepo
import app.wallet.ui.WalletThemeColor
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Confirm-to-pay state: the pending payment found by the grant code, the user's payment methods
 * for its amount, and the payment made with the passcode's grant.
 */
internal class GrantViewModel(
    context: Context,
    private val token: String,
    private val user: User?,
    private val repo: WalletRepo = WalletRepo(),
) : ViewModel() {
    /**
     * Payment URLs that pay recorded, for every outcome except "fail"; a lookup that returns one
     * of them ends with TransactionExist.
     */
    private val history = PaymentUrlHistoryRepo(context)
    /**
     * Set at the start of each ExchangeGrantCode, even one that fails, so refresh can repeat it.
     */
    private var code: String? = null
    /**
     * Set only after a lookup passes both checks; pay sends it and returns early while it is null.
     */
    private var paymentUrl: String? = null

    val themeColor = MutableLiveData(WalletThemeColor())
    val pendingPayment = MutableLiveData<PendingPaymentData?>()
    val methodGroups = MutableLiveData<MethodGroup?>()
    val loading = MutableLiveData(false)
    val paymentResult = MutableLiveData<PaymentResult?>()
    val progressVisible = MutableLiveData<Boolean?>()
    val errorResult = MutableLiveData<WalletErrorResult<WalletErrorInfo>?>()
    val infoMessage = MutableLiveData<String?>()
    val passcodeRequired = MutableLiveData<Boolean?>()
    val newToken = MutableLiveData<String?>()

    private val userId get() = user?.uuid.orEmpty()

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so all three
     * colours must be valid colour strings.
     */
    fun updateThemeColor(color: WalletTheme.WalletColor) {
        themeColor.value = WalletThemeColor(Color.parseColor(color.primary), Color.parseColor(color.minor), Color.parseColor(color.highlight))
    }

    /** Looks up the pending payment of [grantCode], then the methods that can pay its amount. */
    suspend fun ExchangeGrantCode(grantCode: String) {
        code = grantCode
        progressVisible.value = true
        try {
            val response = repo.api.walletApi2.getPendingPayments(grantCode)
            val body = response.body()
            // A failed response and a body without a payment URL both count as a wrong grant code.
            if (!response.isSuccessful || body?.paymentUrl == null) {
                errorResult.value = WalletErrorResult(WalletErrorInfo.GrantIncorrect, WalletErrorCode.DEFAULT)
                return
            }
            if (history.containsUrl(body.paymentUrl)) {
                errorResult.value = WalletErrorResult(WalletErrorInfo.TransactionExist, null)
                return
            }
            paymentUrl = body.paymentUrl
            val amount = body.amount.orEmpty()
            // The amount string is parsed as a double and truncated, e.g. "1200.75" becomes 1200,
            // and text that is not a number becomes 0; loadMethods still gets the raw string.
            pendingPayment.value = PendingPaymentData("", 0L, Currency.TWD, amount.toDoubleOrNull()?.toInt() ?: 0, grantCode, "", body.paymentUrl)
            // Failures inside loadMethods land in the catch below, and the finally hides the
            // progress on every path, early returns included.
            loadMethods(amount)
        } catch (e: Exception) {
            errorResult.value = WalletErrorResult(WalletErrorInfo.SystemError, WalletErrorCode.DEFAULT)
        } finally {
            progressVisible.value = false
        }
    }

    private suspend fun loadMethods(amount: String) {
        val methods = mutableListOf<PaymentTypeState>()
        // Makes one request per PayType, each for online payment of the same amount, and joins the
        // lists in PayType order.
        for (type in PayType.entries) {
            val list = repo.api.walletApi2.getPaymentMethods(token, userId, type.value, "Online", amount).body()?.data.orEmpty()
            list.forEach { m ->
                val card = m.creditCard
                methods += if (PayType.fromValue(m.payType) == PayType.StoredValue) {
                    StoredValueMethod(m.id.orEmpty(), m.payType.orEmpty(), selected = m.isDefault)
                } else {
                    CreditCardMethod(m.id.orEmpty(), card?.cardBrand, card?.issuer.orEmpty(), card?.lastFour.orEmpty(), selected = m.isDefault)
                }
            }
        }
        // When the server marks no method as default, the first enabled one is selected, e.g.
        // [disabled card, enabled card] selects the second. With none enabled nothing is selected,
        // and canConfirm stays false.
        if (methods.none { it.isSelected() }) methods.indexOfFirst { it.isEnabled() }.takeIf { it >= 0 }?.let { methods[it] = methods[it].withSelected(true) }
        methodGroups.value = MethodGroup(methods, false)
    }

    fun refresh() {
        val c = code ?: return
        // Does nothing before the first lookup.
        viewModelScope.launch { ExchangeGrantCode(c) }
    }

    fun selectMethod(method: PaymentTypeState) {
        val group = methodGroups.value ?: return
        // Each entry equal to method becomes selected, and every other entry is deselected.
        methodGroups.value = group.copy(methods = group.methods.map { it.withSelected(it == method) })
    }

    fun selectStoredValue(id: String) {
        // Ignores an id that matches no enabled stored-value method.
        methodGroups.value?.methods?.firstOrNull { it is StoredValueMethod && it.id == id && it.isEnabled() }?.let { selectMethod(it) }
    }

    fun selectInstalment(instalment: BackInStockBinding) {
        val group = methodGroups.value ?: return
        methodGroups.value = group.copy(methods = group.methods.map {
            // Only the selected credit card takes the instalment; with a stored-value method
            // selected, the list is unchanged.
            if (it is CreditCardMethod && it.isSelected()) it.copy(selectedInstalment = instalment) else it
        })
    }

    /**
     * False while pay runs (loading is true) or while no selected method is enabled.
     */
    fun canConfirm(): Boolean = loading.value != true && methodGroups.value?.methods?.any { it.isSelected() && it.isEnabled() } == true

    /** Pays the pending payment with the selected method and the passcode's [grant]. */
    suspend fun pay(grant: String) {
        val url = paymentUrl ?: return
        val method = methodGroups.value?.methods?.firstOrNull { it.isSelected() } ?: return
        val methodId = (method as? CreditCardMethod)?.id ?: (method as StoredValueMethod).id
        loading.value = true
        progressVisible.value = true
        try {
            // Each call sends a new random UUID, so a repeated pay sends a different one.
            val response = repo.api.walletApi2.createPayment(UUID.randomUUID().toString(), token, userId, PaymentRequest(url, methodId, grant))
            val body = response.body()
            if (!response.isSuccessful) {
                errorResult.value = WalletErrorResult(WalletErrorInfo.SystemError, WalletErrorCode.DEFAULT)
                return
            }
            // Every outcome except "fail" records the URL, including timeout, pending, an unknown
            // status and an empty body. A later lookup that returns this URL then reports
            // TransactionExist.
            if (body?.status?.lowercase() != "fail") history.insert(url)
            val pending = pendingPayment.value
            // The status is matched case-insensitively, e.g. "SUCCESS" gives Success; the Success
            // result copies currency, amount and expiry from the pending payment that the lookup
            // stored.
            paymentResult.value = when (body?.status?.lowercase()) {
                "success" -> PaymentResult.Success(body.redirectUrl, pending?.currency?.name, pending?.formattedAmount, pending?.expiryDisplayDate, pending?.expiryMillis ?: 0L, pending?.tradeId)
                "fail" -> PaymentResult.Fail(body.redirectUrl)
                "timeout" -> PaymentResult.Timeout(body.redirectUrl)
                "pending" -> PaymentResult.Other(body.redirectUrl)
                else -> PaymentResult.Error(body?.redirectUrl)
            }
        } catch (e: Exception) {
            errorResult.value = WalletErrorResult(WalletErrorInfo.SystemError, WalletErrorCode.DEFAULT)
        } finally {
            // Reset on every path, so canConfirm can become true again after an error.
            loading.value = false
            progressVisible.value = false
        }
    }
}

/** Pays with the grant the passcode screen returned. */
internal class GrantCodeTask(private val viewModel: GrantViewModel, private val grant: String) {
    /**
     * Uses the grant given at construction; pay returns without doing anything unless the view
     * model has already looked up a payment and has a method selected.
     */
    suspend fun grantCode() = viewModel.pay(grant)
}
