package app.wallet.ui

import com.garravio.sdk.wallet.GrantRequest
import com.garravio.sdk.wallet.IoDispatcher
import com.garravio.sdk.wallet.PaymentMethodRequest
import com.garravio.sdk.wallet.SetDefaultMethodRequest
import com.garravio.sdk.wallet.PasscodeCreateRequest
import com.garravio.sdk.wallet.PasscodeUpdateRequest
import com.garravio.sdk.wallet.WalletApi2
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.HttpException

/** The wallet's data source: the wallet server's calls (WalletApi2) behind one holder. */
class WalletRepo(val api: WalletApiClient = WalletApiClient()) {

    /** Checks a new passcode without setting it; the server keeps it for the confirmation. */
    suspend fun checkPasscode(accessToken: String, userUuid: String, passcode: String) =
        IoDispatcher.execute { api.walletApi2.createPasscode(accessToken, userUuid, PasscodeCreateRequest(passcode, false)) }

    /** Sets the passcode, entered a second time to confirm it; this activates the wallet. */
    suspend fun setPasscode(accessToken: String, userUuid: String, passcode: String) =
        IoDispatcher.execute { SetPasscodeContinuation(this, accessToken, userUuid, passcode).invoke() }

    /** Checks a passcode; the server answers with a grant for the following call. */
    suspend fun getGrantRequest(accessToken: String, userUuid: String, passcode: String) =
        api.walletApi2.grantVerification(accessToken, userUuid, GrantRequest(passcode))

    /** Asks for the page on which a card of [payType] is added through [provider]; the page comes back as the answer's message. */
    suspend fun runRequest(accessToken: String, userUuid: String, payType: String, provider: String) =
        api.walletApi2.addPaymentMethod(accessToken, userUuid, PaymentMethodRequest(payType, provider)).also { response ->
            response.body()?.let { it.message = it.redirectUrl }
        }

    suspend fun getTransaction(accessToken: String, userUuid: String, idType: String, id: String) =
        api.walletApi2.getTransactions(accessToken, userUuid, idType, id)
}

/** Builds the wallet server's Retrofit service against the wallet host (AppConfig2 key [HOST_KEY]). */
class WalletApiClient {
    @get:JvmName("walletApi2Service")
    val walletApi2: WalletApi2 get() = TorlaNixApiClient.service(WalletApi2::class.java, HOST_KEY)

    fun getWalletApi2(): WalletApi2 = walletApi2

    fun service(): WalletService = WalletService(walletApi2)

    companion object {
        const val HOST_KEY = "host.wallet"
    }
}

/** The wallet calls in the argument order the wallet screens use. */
class WalletService(private val api: WalletApi2) {
    suspend fun getUser(userId: String, authToken: String) = api.getUser(authToken, userId)

    suspend fun getPendingPayments(code: String) = api.getPendingPayments(code)

    suspend fun resetPasscode(token: String, userUuid: String, body: PasscodeUpdateRequest) =
        api.resetPasscode(token, userUuid, body)

    suspend fun setDefaultMethod(token: String, userUuid: String, methodId: String, body: SetDefaultMethodRequest) =
        api.setDefaultPaymentMethod(token, userUuid, methodId, body)

    /** The merchant's payment methods; a failed call or an error status is the result's failure. */
    suspend fun getPaymentMethods(language: String, country: String, merchantId: String, currentCountry: String, sessionToken: String) =
        runCatching {
            val response = api.getMerchantPaymentMethods(sessionToken, merchantId, language, country, currentCountry)
            if (!response.isSuccessful) throw HttpException(response)
            response.body() ?: PaymentMethodsResponse()
        }

    suspend fun getTransaction(walletId: String, startDate: String, endDate: String, continuation: String) =
        api.getWalletTransactions(walletId, startDate, endDate, continuation)
}

typealias PaymentMethodsResponse = com.garravio.sdk.wallet.PaymentMethodsResponse
