package app.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.ui.ErrorNotifier
import app.wallet.ui.WalletResult
import com.garravio.sdk.wallet.WalletPage
import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.launch
import payments.preferences.PaymentsPreferences
import qq.ServerType
import retrofit2.http.GET
import retrofit2.http.Query
import router.LoginRoutes
import vq.ErrorListener
import vq.ErrorLogger

/**
 * The wallet requests of a host screen: the page asked for while one is being opened, and the
 * answers of the permission and settings screens the wallet sent the user to. Opening a page asks
 * the shop for the member's multipass token, with which the wallet logs the member in
 * ([launchRequest]); the busy state goes to [permissionEvent].
 */
class ApiResult : ViewModel() {
    val page = MutableLiveData<OpenPageRequest?>()
    val permissionEvent = MutableLiveData<Boolean>()
    val settingsEvent = MutableLiveData<Boolean>()
    val launchRequest = MutableLiveData<LaunchRequest?>()

    val isProcessing: Boolean get() = page.value != null

    fun openPage(event: ActionEvent, useJs: Boolean, useWebView: Boolean) {
        val walletPage = when (event) {
            ActionEvent.Home -> WalletPage.Check
            ActionEvent.Wallet -> WalletPage.Manage
            is ActionEvent.OpenUrl -> WalletPage.parse(event.url) ?: return
            else -> return
        }
        // A visitor has no wallet: like the member zone, the wallet sends them to the login screen.
        if (!AppConfig2.isLoggedIn()) return RouteFactory.find(LoginRoutes.routingLoginMainFragment).navigate(null, null)
        page.value = OpenPageRequest(event, useJs, useWebView)
        permissionEvent.value = true
        viewModelScope.launch {
            val token = runCatching {
                TorlaNixApiClient.service(MultipassTokenService::class.java, AppConfig2.KEY_API_HOST)
                    .getMultipassToken(AppConfig2.getShopId(), AppConfig2.getMemberId()).data
            }.getOrNull()
            if (token != null) launchRequest.value = LaunchRequest(token, walletPage, (event as? ActionEvent.OpenUrl)?.url)
            permissionEvent.value = false
            pageOpened()
        }
    }

    fun pageOpened() {
        page.value = null
    }

    data class OpenPageRequest(val event: ActionEvent, val useJs: Boolean, val useWebView: Boolean)

    /** Opens the wallet at [page] for the member of the multipass [token]; [url] is the scanned link that named the page. */
    data class LaunchRequest(val token: String, val page: WalletPage, val url: String? = null)
}

/** The shop's call that hands the logged-in member the multipass token for the wallet. */
interface MultipassTokenService {
    @GET("webapi/Wallet/GetWalletMultipassToken")
    suspend fun getMultipassToken(@Query("shopId") shopId: Int, @Query("memberId") memberId: String): MultipassToken

    data class MultipassToken(@SerializedName("ReturnCode") val returnCode: String?, @SerializedName("Data") val data: String?)
}

/** The wallet screen to go back to after a screen the wallet opened (coupon list) finishes. */
enum class AddCreditCardFragment { Manage, PayOffline }

/** A wallet link tapped in a list: the deeplink (wallet://Host?url=&id=&idType=) and how to open it. */
data class TransactionAdapterCallback(val deeplink: String?, val useJs: Boolean, val useWebView: Boolean)

/** Handles what the wallet screen returns: a redirect it asks for goes to the controller. */
class DefaultResultListener(private val reducer: ActionReducer, private val context: Context) : (WalletResult) -> Unit {
    override fun invoke(result: WalletResult) {
        if (result.redirectUrl.isNotEmpty()) reducer.handleRedirect(context, result.redirectUrl)
    }
}

/** Asks for a runtime permission (e.g. location) the wallet needs; true when granted. */
class LocalePermissionContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?.firstOrNull() == PackageManager.PERMISSION_GRANTED
}

/** Opens the app's system settings page (package [input]); true when the user came back with OK. */
class SettingsContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", input, null))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

/** Starts the coupon list the wallet sent the user to; its close comes back as a wallet result. */
class CouponContract : ActivityResultContract<Intent, WalletResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): WalletResult =
        WalletResult(if (resultCode == Activity.RESULT_OK) "Coupon" else "", intent?.getStringExtra("walletRedirectUrl") ?: "", "")
}

internal suspend fun PaymentsPreferences.setPublishableKey(key: String) = publishableKeyStore.set(key)

internal suspend fun PaymentsPreferences.setServerType(type: ServerType) = serverTypeStore.set(type)

/** Passes the wallet's errors on to [logger]. */
internal fun ErrorNotifier.addListener(logger: ErrorLogger) = listeners.add(ErrorListener(logger::logError))
