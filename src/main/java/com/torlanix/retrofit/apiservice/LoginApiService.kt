/*
 * Declares the login, registration and password-reset endpoints in two styles. Some are suspend
 * functions that return a Retrofit Response. Others are plain Call declarations, each paired with
 * a default method that turns the Call into a Flowable through toFlowable: Retrofit builds the
 * annotated Call method, and the wrapper only changes how the result is delivered. Nested data
 * classes are the JSON bodies, with Gson SerializedName fixing the wire keys, so passwords and
 * shop-login credentials go in bodies while the other parameters go in the query string.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.login.CheckPhoneNumberResponse
import com.torlanix.data.model.login.CheckResetPasswordMultiFactorAuthResponse
import com.torlanix.data.model.login.LoginLineInfo
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginReturnResult
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting
import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.data.model.login.RegexNumbers
import com.google.gson.annotations.SerializedName
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the login endpoints on the web API host (host.api). */
interface LoginApiService {
    /**
     * Suspend calls in this interface return Response, so a non-2xx status does not throw; check
     * isSuccessful before reading body, which can be null.
     */
    @GET("webapi/CheckPhoneNumber")
    suspend fun checkPhoneNumber(@Query("cellPhone") cellPhone: String, @Query("countryCode") countryCode: String): Response<CheckPhoneNumberResponse>

    /**
     * pinCode is nullable, and Retrofit omits a null query parameter entirely; checksumType and
     * type are always sent.
     */
    @POST("webapi/CreateFacebookMemberRegisterRequest")
    suspend fun createFacebookMemberRegisterRequest(@Query("accessToken") accessToken: String, @Query("checkSum") checkSum: String, @Query("checksumType") checksumType: Int, @Query("pinCode") pinCode: String?, @Query("type") type: Int): Response<LoginReturnCode>

    /**
     * Same shape as the Facebook variant, but it answers with LoginReturnResult and also sends
     * source; pinCode again drops out when null.
     */
    @POST("webapi/CreateLineMemberRegisterRequest")
    suspend fun createLineMemberRegisterRequest(@Query("checkSum") checkSum: String, @Query("checksumType") checksumType: Int, @Query("pinCode") pinCode: String?, @Query("type") type: Int, @Query("accessToken") accessToken: String, @Query("source") source: String): Response<LoginReturnResult>

    @GET("webapi/GetLineOAChannelInfo")
    suspend fun getLineOAChannelInfo(@Query("versionCode") versionCode: Int): Response<LoginLineInfo>

    /**
     * Both memberAccount and mobileNumber are non-null, so the type system forces callers to
     * supply each.
     */
    @GET("webapi/GetMemberRegisterStatus")
    suspend fun getMemberRegisterStatus(@Query("versionCode") versionCode: Int, @Query("memberAccount") memberAccount: String, @Query("mobileNumber") mobileNumber: String): Response<LoginReturnResult>

    @GET("webapi/GetPasswordRegexSetting")
    suspend fun getPasswordRegexSetting(@Query("settingType") settingType: Int): Response<RegexNumbers>

    /**
     * The four primary/secondary id and text parameters are nullable; each null one is left out of
     * the request, so only the ones given reach the server.
     */
    @POST("webapi/LoginFacebookMember")
    suspend fun loginFacebookMember(@Query("accessToken") accessToken: String, @Query("versionCode") versionCode: Int, @Query("source") source: String, @Query("device") device: String, @Query("versionName") versionName: String, @Query("primaryId") primaryId: String?, @Query("secondaryId") secondaryId: String?, @Query("primaryText") primaryText: String?, @Query("secondaryText") secondaryText: String?): Response<LoginReturnCode>

    /**
     * Differs from the Facebook login by the extra loginType query and a LoginReturnResult answer;
     * nullable ids follow the same omit-when-null rule.
     */
    @POST("webapi/LoginLineMember")
    suspend fun loginLineMember(@Query("accessToken") accessToken: String, @Query("versionCode") versionCode: Int, @Query("source") source: String, @Query("device") device: String, @Query("versionName") versionName: String, @Query("loginType") loginType: String, @Query("primaryId") primaryId: String?, @Query("secondaryId") secondaryId: String?, @Query("primaryText") primaryText: String?, @Query("secondaryText") secondaryText: String?): Response<LoginReturnResult>

    @POST("webapi/LoginThirdpartyMember")
    suspend fun loginThirdpartyMember(@Query("accessToken") accessToken: String, @Query("versionCode") versionCode: Int, @Query("source") source: String, @Query("device") device: String, @Query("versionName") versionName: String, @Query("primaryId") primaryId: String?, @Query("secondaryId") secondaryId: String?, @Query("primaryText") primaryText: String?, @Query("secondaryText") secondaryText: String?): Response<LoginReturnCode>

    /**
     * The Accept header is chosen per call rather than fixed on the method, and the body comes
     * back as a raw ResponseBody, which the caller has to consume or close.
     */
    @POST("webapi/Logout")
    suspend fun logout(@Header("Accept") accept: String): Response<ResponseBody>

    /**
     * Declared as a Call so the default method below can convert it; calling this directly returns
     * an unexecuted Call that the caller must enqueue or execute.
     */
    @GET("webapi/GetTorlaNixMemberRegisterStatus")
    fun getTorlaNixMemberRegisterStatusCall(@Query("shopCode") shopCode: Int, @Query("countryCode") countryCode: String, @Query("mobileNumber") mobileNumber: String, @Query("guestEmail") guestEmail: String, @Query("source") source: String, @Query("device") device: String, @Query("token") token: String): Call<LoginReturnResult>

    /** The call above as a Flowable (the client has no Rx call adapter). */
    fun getTorlaNixMemberRegisterStatus(shopCode: Int, countryCode: String, mobileNumber: String, guestEmail: String, source: String, device: String, token: String): Flowable<LoginReturnResult> =
        getTorlaNixMemberRegisterStatusCall(shopCode, countryCode, mobileNumber, guestEmail, source, device, token).toFlowable()

    /**
     * Follows the same Call-plus-wrapper pattern: Retrofit builds this request, and the wrapper
     * below only changes how the result is delivered.
     */
    @GET("webapi/GetFacebookMemberRegisterStatus")
    fun getFacebookMemberRegisterStatusCall(@Query("accessToken") accessToken: String, @Query("versionCode") versionCode: Int): Call<LoginReturnCode>

    /** Whether a Facebook account is a member (API0001) or not (API3002), as a Flowable. */
    fun getFacebookMemberRegisterStatus(accessToken: String, versionCode: Int): Flowable<LoginReturnCode> =
        getFacebookMemberRegisterStatusCall(accessToken, versionCode).toFlowable()

    @GET("webapi/GetPhoneDialVerifyStatus")
    fun getPhoneDialVerifyStatusCall(@Query("verifyType") verifyType: String): Call<LoginReturnCode>

    /** The phone dial verification status, as a Flowable. */
    fun getPhoneDialVerifyStatus(verifyType: String): Flowable<LoginReturnCode> =
        getPhoneDialVerifyStatusCall(verifyType).toFlowable()

    /**
     * appVersion here is a string, whereas other login calls send a numeric versionCode.
     */
    @GET("webapi/GetThirdpartyMemberRegisterStatusWithToken")
    fun getThirdpartyMemberRegisterStatusWithTokenCall(@Query("shopId") shopId: Int, @Query("token") token: String, @Query("source") source: String, @Query("device") device: String, @Query("appVersion") appVersion: String): Call<LoginThirdPartyReturnCode>

    /** Whether the shop's third-party account of [token] is a member (API3241, with its login token), as a Flowable. */
    fun getThirdpartyMemberRegisterStatusWithToken(shopId: Int, token: String, source: String, device: String, appVersion: String): Flowable<LoginThirdPartyReturnCode> =
        getThirdpartyMemberRegisterStatusWithTokenCall(shopId, token, source, device, appVersion).toFlowable()

    @GET("webapi/GetShopThirdpartyAuthInfo")
    fun getShopThirdpartyAuthInfoCall(@Query("shopId") shopId: Int, @Query("device") device: String, @Query("deepLinkScheme") deepLinkScheme: String): Call<ThirdPartyAuthInfoRoot>

    /** The shop's third-party sign-in button, as a Flowable. */
    fun getShopThirdpartyAuthInfo(shopId: Int, device: String, deepLinkScheme: String): Flowable<ThirdPartyAuthInfoRoot> =
        getShopThirdpartyAuthInfoCall(shopId, device, deepLinkScheme).toFlowable()

    /**
     * The same path is also declared in ShopApiService.Api, so both services reach one endpoint
     * with the same shopId query.
     */
    @GET("webapi/GetVIPMemberItemForRegistrationSetting")
    fun getVIPMemberItemForRegistrationSettingCall(@Query("shopId") shopId: Int): Call<VIPMemberRegistrationSetting>

    /** The member details the shop asks at registration, as a Flowable. */
    fun getVIPMemberItemForRegistrationSetting(shopId: Int): Flowable<VIPMemberRegistrationSetting> =
        getVIPMemberItemForRegistrationSettingCall(shopId).toFlowable()

    /**
     * The argument order here is countryCode, cellPhone, verifyType, matching the wrapper below;
     * checkPhoneNumber takes cellPhone first, so positional calls must follow each method's own
     * order.
     */
    @GET("webapi/ResendPhoneDialVerify")
    fun resendPhoneDialVerifyCall(@Query("countryCode") countryCode: String, @Query("cellPhone") cellPhone: String, @Query("verifyType") verifyType: String): Call<LoginReturnCode>

    /** Sends the member's cell phone the verification again (API0001 when sent), as a Flowable. */
    fun resendPhoneDialVerify(countryCode: String, cellPhone: String, verifyType: String): Flowable<LoginReturnCode> =
        resendPhoneDialVerifyCall(countryCode, cellPhone, verifyType).toFlowable()

    /**
     * Sends the typed code as a plain query parameter, together with the country code and mobile
     * number that identify the member.
     */
    @GET("webapi/CheckTorlaNixMemberVerifyCode")
    suspend fun checkTorlaNixMemberVerifyCode(@Query("countryCode") countryCode: String, @Query("mobileNumber") mobileNumber: String, @Query("verifyCode") verifyCode: String): Response<LoginReturnCode>

    /**
     * The password goes in the JSON body as PasswordRequest while the phone and device details
     * stay in the query, so the body must be set even though it holds one field.
     */
    @POST("webapi/CreateTorlaNixMember")
    suspend fun createTorlaNixMember(@Query("countryCode") countryCode: String, @Query("countryId") countryId: Int, @Query("cellPhone") cellPhone: String, @Body password: PasswordRequest, @Query("versionCode") versionCode: Int, @Query("source") source: String, @Query("device") device: String): Response<LoginReturnCode>

    /**
     * shopId, memberSysNo, token and tokenType are nullable and dropped from the URL when null;
     * countryId, type, source, device and appKey are always sent.
     */
    @POST("webapi/FinishTorlaNixMemberResetPassword")
    suspend fun finishTorlaNixMemberResetPasswordKt(@Query("countryCode") countryCode: String, @Query("countryId") countryId: Int, @Query("cellPhone") cellPhone: String, @Body password: PasswordRequest, @Query("type") type: Int, @Query("source") source: String, @Query("device") device: String, @Query("appKey") appKey: String, @Query("shopId") shopId: Int?, @Query("memberSysNo") memberSysNo: String?, @Query("token") token: String?, @Query("tokenType") tokenType: String?): Response<LoginReturnCode>

    /**
     * Takes only the country code and cell phone, the same pair that resetPasswordMultiFactorAuth
     * sends alongside its fields body.
     */
    @GET("webapi/CheckResetPasswordMultiFactorAuth")
    suspend fun checkResetPasswordMultiFactorAuth(@Query("countryCode") countryCode: String, @Query("cellPhone") cellPhone: String): Response<CheckResetPasswordMultiFactorAuthResponse>

    /**
     * The fields list is wrapped in MultiFactorAuthRequest so it serializes under the
     * MultiFactorAuthFields key rather than as a bare JSON array.
     */
    @POST("webapi/ResetPasswordMultiFactorAuth")
    suspend fun resetPasswordMultiFactorAuth(@Query("countryCode") countryCode: String, @Query("cellPhone") cellPhone: String, @Body fields: MultiFactorAuthRequest): Response<LoginReturnCode>

    /** The body of [createTorlaNixMember] and [finishTorlaNixMemberResetPasswordKt]: the password, kept out of the URL. */
    data class PasswordRequest(@SerializedName("password") val password: String)

    /** The body of [resetPasswordMultiFactorAuth]: the fields the member typed. */
    data class MultiFactorAuthRequest(@SerializedName("MultiFactorAuthFields") val fields: List<MultiFactorAuthField>)

    /** The body of [loginShopMember]. */
    data class ShopMemberLoginRequest(
        @SerializedName("CountryCode") val countryCode: String,
        @SerializedName("CountryId") val areaCode: Int,
        @SerializedName("CellPhone") val cellPhone: String,
        @SerializedName("Password") val password: String,
        @SerializedName("VersionCode") val versionCode: Int,
        @SerializedName("VersionName") val versionName: String,
        @SerializedName("Source") val source: String = "AndroidApp",
        @SerializedName("Device") val device: String = "Mobile",
        @SerializedName("PrimaryId") val primaryId: String? = null,
        @SerializedName("SecondaryId") val secondaryId: String? = null,
    )

    /**
     * All credentials travel in the ShopMemberLoginRequest body; its areaCode property is written
     * to JSON as CountryId, and source and device default to AndroidApp and Mobile when not given.
     */
    @POST("webapi/LoginShopMember")
    suspend fun loginShopMember(@Body request: ShopMemberLoginRequest): Response<LoginReturnCode>
}
