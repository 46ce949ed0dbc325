/*
 * Wraps the welcome page's shop API calls in suspend functions that add the current shop id and
 * unwrap the response envelope. Calls that go through dataOrThrow throw DisplayCodeException for
 * any return code other than API0001 or null. After that check they fall back to a default object
 * or an empty list when data is absent. The remaining calls return the API's object, or the
 * envelope's data, as it comes. The class also stores the coupon center switch in AppConfig2's
 * preferences and fetches the Firebase messaging token under a timeout.
 */
package welcomepage

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import locale.LocaleConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The welcome page's repository: start-up calls to the shop API and the local stores they feed. */
class CyleTixActions(val context: Context) {
    /**
     * Locale settings for this repository's context, created once when the repository is built.
     */
    val languageConfig = LocaleConfig(context)
    /**
     * A getter, so each call looks the service up again by the API host key instead of holding one
     * instance.
     */
    private val api get() = TorlaNixApiClient.service(WelcomeApiService::class.java, AppConfig2.KEY_API_HOST)
    /**
     * A fresh request body carrying only the shop id; Version stays null.
     */
    private fun shop() = ShopRequest(AppConfig2.getShopId())

    /** Throws [DisplayCodeException] with the return code when the API does not answer API0001. */
    private fun <T> WelcomeResponse<T>.dataOrThrow(): T? =
        if (returnCode == null || returnCode == SUCCESS) data else throw DisplayCodeException(returnCode)

    /**
     * The shop id goes in the query string here, not in a body. A successful response with no data
     * yields AppProfile with its defaults.
     */
    @Throws(DisplayCodeException::class)
    suspend fun getAppProfile(): AppProfile = api.getAppProfile(AppConfig2.getShopId()).dataOrThrow() ?: AppProfile()
    suspend fun fetchAppNotification() = api.fetchAppNotification(shop())
    suspend fun fetchAvailableLanguage() = api.fetchAvailableLanguage(shop())
    suspend fun fetchWelcomePageData() = api.fetchWelcomePageData(shop()).dataOrThrow() ?: welcomedata.WelcomePageData()
    suspend fun fetchCrmMemberTier() = api.fetchCrmMemberTier(shop())
    /**
     * Returns the envelope's data whatever the return code is, and null when the API sends none.
     */
    suspend fun fetchNonGooglePlay() = api.fetchNonGooglePlay(shop()).data
    suspend fun fetchCensorInfo() = api.fetchCensorInfo(shop()).dataOrThrow() ?: CensorInfo()
    /**
     * Never throws on a failing return code. isFetched is true only for API0001, so a null return
     * code gives false here, although dataOrThrow would accept it.
     */
    suspend fun fetchRemoteConfig(): RemoteConfigResult =
        api.fetchRemoteConfig(shop()).let { RemoteConfigResult(it.returnCode == SUCCESS, it.data) }
    suspend fun getCmsRecommendationSetting() = api.getCmsRecommendationSetting(AppConfig2.getShopId())
    /**
     * Sends the version in the body next to the shop id.
     */
    suspend fun fetchNewCouponCenterSwitchData(version: Int) =
        api.fetchNewCouponCenterSwitchData(ShopRequest(AppConfig2.getShopId(), version))
    /**
     * A null list in a successful response becomes an empty list; the configs call below does the
     * same.
     */
    suspend fun fetchAwsS3List(): List<String> = api.fetchAwsS3List(shop()).dataOrThrow().orEmpty()
    suspend fun fetchAwsS3Configs(): List<AwsS3Config> = api.fetchAwsS3Configs(shop()).dataOrThrow().orEmpty()
    suspend fun registerPushToken(appId: String, token: String, isFcm: Boolean) {
        // The envelope's data is discarded; only a failing return code has an effect, and it
        // throws.
        api.registerPushToken(PushTokenRequest(AppConfig2.getShopId(), appId, token, isFcm)).dataOrThrow()
    }

    /** Stores the coupon center switch. */
    fun saveResponseToLocal(enabled: Boolean) {
        AppConfig2.prefs.edit().putBoolean(KEY_COUPON_CENTER, enabled).apply()
    }

    /** The Firebase Cloud Messaging token of this install. */
    suspend fun getToken(dispatcher: CoroutineDispatcher): String = withContext(dispatcher) {
        // withTimeout throws TimeoutCancellationException when no answer arrives within 10
        // seconds. A successful task whose result is null resumes with an empty string.
        kotlinx.coroutines.withTimeout(TOKEN_TIMEOUT_MS) { suspendCancellableCoroutine { c ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) c.resume(task.result.orEmpty())
                else c.resumeWithException(task.exception ?: IllegalStateException("no FCM token"))
            }
        } }
    }

    companion object {
        /**
         * The return code that dataOrThrow and fetchRemoteConfig treat as success.
         */
        const val SUCCESS = "API0001"
        const val KEY_COUPON_CENTER = "com.torlanix.couponcenter.enabled"
        const val TOKEN_TIMEOUT_MS = 10_000L
    }
}

/** The remote config call's outcome: whether the API answered it, and the config when it did. */
class RemoteConfigResult(val isFetched: Boolean, val config: RemoteConfigData?)

/** Calls the coupon center switch API with the repository of the running app. */
suspend fun fetchNewCouponCenterSwitchData(version: Int) =
    CyleTixActions(com.torlanix.base.config.AppConfig.context).fetchNewCouponCenterSwitchData(version)
