package com.garravio.sdk.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.wallet.history.PaymentUrlHistoryRepo
import app.wallet.ui.AndroidKeyStoreHelper
import app.wallet.ui.WalletInfo
import app.wallet.ui.WalletInitialData
import app.wallet.ui.WalletRepo
import app.wallet.ui.WalletStatusBarTheme
import com.garravio.sdk.wallet.data.paytype.PayType
import com.google.gson.Gson
import walletui.RegisterResultType

/** State shared by the wallet activity and its fragments: access token, user, user status, theme and the activity's events. */
class WalletActivityViewModel(
    walletArgs: WalletInfo?,
    val repo: WalletRepo,
    val paymentUrlRepo: PaymentUrlHistoryRepo,
) : ViewModel() {
    val startup: WalletInfo = walletArgs ?: WalletInfo("", WalletPage.Check)
    var token: String? = null
    var user: User? = null
    val userStatus = MutableLiveData<UserStatus?>()
    val walletStatus get() = userStatus
    val instalmentStatus = MutableLiveData<InstalmentStatus>()
    val registerError = MutableLiveData<WalletEventResult<RegisterResultType>>()
    val systemError = MutableLiveData<WalletEventResult<WalletError>?>()
    val navigation = WalletNavigation(startup.flow)
    val paymentProgress = MutableLiveData<Boolean?>()
    val brightness = MutableLiveData<Float?>()
    val statusBarTheme = MutableLiveData<WalletStatusBarTheme?>()
    val statusBarColor get() = statusBarTheme
    /** The wallet's settings (the verification code's lifetime, the ways of adding a card). */
    val walletState = MutableLiveData<WalletState>()
    val settings get() = walletState
    val isLoading get() = paymentProgress
    val theme get() = instalmentStatus
    /** The login intent started for a member who must log in with a code sent to their phone. */
    var loginIntent: LoginIntentData? = null
    /** The user's payment methods of each pay type, as last loaded. */
    val paymentMethods = MutableLiveData<Map<PayType, List<PaymentMethod>>>()
    /** Whether the member can sign in with biometrics, as last checked. */
    val biometricAvailable = MutableLiveData<Boolean>()

    fun getWalletConfig() = WalletConfig(AndroidKeyStoreHelper.KEY_ALIAS)

    /** The user status paired with the theme, published when either arrives. */
    val paymentState = MediatorLiveData<WalletInitialData>().apply {
        addSource(userStatus) { status -> if (status != null) WalletStateUpdater(this, status, this@WalletActivityViewModel)() }
        addSource(instalmentStatus) { WalletStateRefresher(this, this@WalletActivityViewModel)() }
    }

    private val gson = Gson()

    fun gson(): Gson = gson

    fun updateToken(token: String) {
        this.token = token
    }

    fun accessIdentifier(): String? = token

    val accessToken: String? get() = token

    fun sessionToken(): String? = token

    fun user(): User? = user

    val statusBarState get() = statusBarTheme
    val statusLiveData get() = instalmentStatus
    val state get() = statusBarTheme

    fun getUserToken(): String? = token

    fun currentUser(): User? = user

    /** What the add-card page is opened with when no other way of adding a card is offered: the card form's pay type. */
    fun addCardParam(): String = PayType.CreditCard.value
    fun paymentMethodParam() = addCardParam()
    fun getEntryParam() = addCardParam()

    /** What the payment method page is opened with from the instalment page: the credit card's pay type, whose instalments it sets up. */
    fun getParam3(): String = addCardParam()

    /**
     * Logs the member in with the multipass token, then loads the wallet settings and theme; the
     * user's status decides the first screen.
     */
    suspend fun loadInitialState(@Suppress("UNUSED_PARAMETER") isFirstRun: Boolean) {
        paymentProgress.value = true
        try {
            val login = repo.api.walletApi2.multipassLogin(MultipassLoginRequest(startup.title))
            val body = login.body()
            if (!login.isSuccessful || body?.accessToken == null) {
                systemError.value = WalletEventResult(WalletError.InitialFail, ErrorInfo(login.code(), null))
                return
            }
            token = body.accessToken
            user = body.user
            repo.api.walletApi2.getSettings().body()?.let { walletState.value = it }
            repo.api.walletApi2.getTheme().body()?.let { instalmentStatus.value = it }
            val status = UserStatus.entries.firstOrNull { it.name.equals(body.user?.status, ignoreCase = true) }
            // A member the host has verified logs in to an inactive wallet with a code sent to their phone.
            if (startup.isVerified && (status == UserStatus.ActivationRequired || status == UserStatus.VerificationRequired)) {
                loginIntent = repo.api.walletApi2.startLoginIntent(LoginIntentRequest(startup.title)).body()
            }
            userStatus.value = status
        } catch (e: Exception) {
            systemError.value = WalletEventResult(WalletError.SystemError, null)
        } finally {
            paymentProgress.value = false
        }
    }
}

/** Loads the user's payment methods of every pay type into [WalletActivityViewModel.paymentMethods]; a failed call posts a system error. */
suspend fun WalletActivityViewModel.loadPaymentMethods() {
    paymentProgress.value = true
    try {
        paymentMethods.value = PayType.entries.associateWith { type ->
            val response = repo.api.walletApi2.getPaymentMethods(token.orEmpty(), user?.uuid.orEmpty(), type.value, "Manage", "")
            if (!response.isSuccessful) throw IllegalStateException("payment methods: HTTP ${response.code()}")
            response.body()?.data.orEmpty()
        }
    } catch (e: Exception) {
        systemError.value = WalletEventResult(WalletError.SystemError, null)
    } finally {
        paymentProgress.value = false
    }
}

/** The activity's navigation events, and the flow the wallet was opened for. */
class WalletNavigation(val flowType: FlowType) : MutableLiveData<NavigationAction?>()

/** An event of the wallet activity with the server error that caused it, if any. */
data class WalletEventResult<T>(val data: T, val error: ErrorInfo?)

/** A server error: HTTP status and the error body the server sent. */
data class ErrorInfo(val code: Int, val body: ErrorBody?)

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, T::class.java)

/** What the wallet was opened with, from the extras WalletResultContract writes. */
fun startupFrom(intent: Intent): WalletInfo = WalletInfo(
    intent.getStringExtra("walletMultiPass") ?: "",
    WalletPage.entries.firstOrNull { it.key == intent.getStringExtra("walletLanding") } ?: WalletPage.Check,
    intent.getBooleanExtra("shouldWalletVerify", false),
    intent.getBooleanExtra("shouldWalletWelcome", false),
)

@Suppress("UNUSED_PARAMETER")
fun walletDependencies(context: Context): WalletRepo = WalletRepo()

/** The wallet's data source, as the wallet's screens reach it from their context. */
fun Context.walletRepo(): WalletRepo = walletDependencies(this)
