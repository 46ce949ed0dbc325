/*
 * Retrofit declarations of the welcome page's shop API endpoints, with the Gson shapes of their
 * requests and responses. Most calls POST a ShopRequest body. GetAppProfile and
 * GetCmsRecommendationSetting are GETs that send the shop id as a query parameter.
 * FetchAppNotification, FetchAvailableLanguage, FetchCrmMemberTier and GetCmsRecommendationSetting
 * return their own types without the WelcomeResponse envelope; the other calls return that
 * envelope. CyleTixActions builds the service for the API host and unwraps the envelopes.
 */
package welcomepage

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.jooii.CmsRecommendationSettingResponse
import com.torlanix.data.model.language.AvailableLanguage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import welcomedata.WelcomePageData

/** Shop API calls the welcome page makes at start-up (host.api). */
interface WelcomeApiService {
    @GET("webapi/GetAppProfile")
    suspend fun getAppProfile(@Query("shopId") shopId: Int): WelcomeResponse<AppProfile>

    /**
     * Answers an AppNotification directly, so there is no return code for a caller to check.
     */
    @POST("webapi/FetchAppNotification")
    suspend fun fetchAppNotification(@Body body: ShopRequest): AppNotification

    @POST("webapi/FetchAvailableLanguage")
    suspend fun fetchAvailableLanguage(@Body body: ShopRequest): AvailableLanguage

    @POST("webapi/FetchWelcomePageData")
    suspend fun fetchWelcomePageData(@Body body: ShopRequest): WelcomeResponse<WelcomePageData>

    @POST("webapi/FetchCrmMemberTier")
    suspend fun fetchCrmMemberTier(@Body body: ShopRequest): CrmMemberTier

    @POST("webapi/FetchNonGooglePlay")
    suspend fun fetchNonGooglePlay(@Body body: ShopRequest): WelcomeResponse<NonGooglePlay>

    @POST("webapi/FetchCensorInfo")
    suspend fun fetchCensorInfo(@Body body: ShopRequest): WelcomeResponse<CensorInfo>

    @POST("webapi/FetchRemoteConfig")
    suspend fun fetchRemoteConfig(@Body body: ShopRequest): WelcomeResponse<RemoteConfigData>

    @GET("webapi/GetCmsRecommendationSetting")
    suspend fun getCmsRecommendationSetting(@Query("shopId") shopId: Int): CmsRecommendationSettingResponse

    /**
     * Data is the switch itself, and null when the envelope has no Data.
     */
    @POST("webapi/FetchNewCouponCenterSwitchData")
    suspend fun fetchNewCouponCenterSwitchData(@Body body: ShopRequest): WelcomeResponse<Boolean>

    @POST("webapi/FetchAwsS3List")
    suspend fun fetchAwsS3List(@Body body: ShopRequest): WelcomeResponse<List<String>>

    @POST("webapi/FetchAwsS3Configs")
    suspend fun fetchAwsS3Configs(@Body body: ShopRequest): WelcomeResponse<List<AwsS3Config>>

    /**
     * Data is typed Any; registerPushToken discards it and reacts only to the return code.
     */
    @POST("webapi/RegisterPushToken")
    suspend fun registerPushToken(@Body body: PushTokenRequest): WelcomeResponse<Any>
}

/**
 * Version is set only by fetchNewCouponCenterSwitchData. Gson leaves null fields out of the JSON
 * by default, so every other body is just ShopId.
 */
data class ShopRequest(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("Version") val version: Int? = null,
)

/**
 * Body of RegisterPushToken: the shop id comes from AppConfig2 in registerPushToken, and the app
 * id, token and IsFcm come from its caller.
 */
data class PushTokenRequest(
    @SerializedName("ShopId") val shopId: Int,
    @SerializedName("AppId") val appId: String,
    @SerializedName("Token") val token: String,
    @SerializedName("IsFcm") val isFcm: Boolean,
)

/** The API's usual envelope. */
data class WelcomeResponse<T>(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: T? = null,
)

/** Whether the shop is online; an offline shop shows OfflineMessage and closes. */
data class AppNotification(
    @SerializedName("Status") val Status: String? = null,
    @SerializedName("OfflineMessage") val OfflineMessage: String? = null,
)

/**
 * The tier level sits one step down, under Data.MemberCardLevel. Data defaults to an empty
 * TierData, so an absent Data gives a null level rather than a null Data.
 */
data class CrmMemberTier(@SerializedName("Data") val Data: TierData = TierData()) {
    data class TierData(@SerializedName("MemberCardLevel") val MemberCardLevel: String? = null)
}

/**
 * When absent, UpdateTime reads 0 and IsNonGooglePlay reads false.
 */
data class NonGooglePlay(
    @SerializedName("AppVersion") val appVersion: String? = null,
    @SerializedName("UpdateTime") val updateTime: Long = 0,
    @SerializedName("IsNonGooglePlay") val isNonGooglePlay: Boolean = false,
)

/**
 * All three fields default to 0 or false, which is also what fetchCensorInfo returns when a
 * successful response has no data.
 */
data class CensorInfo(
    @SerializedName("ExpireTime") val expireTime: Int = 0,
    @SerializedName("VersionCode") val versionCode: Int = 0,
    @SerializedName("IsCancelable") val isCancelable: Boolean = false,
)

/**
 * Each entry's fields are nullable strings, null when the API omits them.
 */
data class AwsS3Config(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Bucket") val bucket: String? = null,
    @SerializedName("Region") val region: String? = null,
    @SerializedName("Url") val url: String? = null,
)
