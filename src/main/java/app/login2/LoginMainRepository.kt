/*
 * Wraps the login API calls and sends the app version code, the version name and fixed client
 * labels ("AndroidApp", "Mobile") with each login request. Phone check, LINE login, LINE channel
 * info and register status pass their response through ApiResponseHandler.handle to get a typed
 * result. Facebook and third-party login instead return the raw response body, which can be null.
 */
package app.login2

import app.api2.LoginApiHolder
import app.recaptcha.RecaptchaRepository
import account.AccountSession
import com.torlanix.data.model.login.CheckPhoneNumberResponse
import com.torlanix.data.model.login.LoginLineInfo
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginReturnResult
import app.api2.ApiResponseHandler

class LoginMainRepository(
    val versionCode: Int,
    val versionName: String,
    val recaptchaClient: RecaptchaRepository
) {
    /**
     * The service takes the phone number first and then the country code, which is the reverse of
     * this method's parameter order.
     */
    suspend fun checkPhoneNumber(
        countryCode: String,
        phoneNumber: String
    ): CheckPhoneNumberResponse =
        ApiResponseHandler.handle(
            LoginApiHolder.loginApiService.checkPhoneNumber(phoneNumber, countryCode)
        )

    /**
     * Returns null when the service call gives null or the response has no body. With no session,
     * all four advertising values are sent as null.
     */
    suspend fun doFacebookLogin(
        accessToken: String,
        appAdvertisingInfo: AccountSession?
    ): LoginReturnCode? =
        LoginApiHolder.loginApiService.loginFacebookMember(
            accessToken,
            versionCode,
            "AndroidApp",
            "Mobile",
            versionName,
            appAdvertisingInfo?.primaryId(),
            appAdvertisingInfo?.secondaryId(),
            appAdvertisingInfo?.primaryText(),
            appAdvertisingInfo?.secondaryText()
        )?.body()

    /**
     * This login also sends the "AppLineLogin" label. Unlike the Facebook and third-party logins,
     * its response goes through the handler rather than being read as a raw body.
     */
    suspend fun doLineLogin(
        accessToken: String,
        appAdvertisingInfo: AccountSession?
    ): LoginReturnResult =
        ApiResponseHandler.handle(
            LoginApiHolder.loginApiService.loginLineMember(
                accessToken,
                versionCode,
                "AndroidApp",
                "Mobile",
                versionName,
                "AppLineLogin",
                appAdvertisingInfo?.primaryId(),
                appAdvertisingInfo?.secondaryId(),
                appAdvertisingInfo?.primaryText(),
                appAdvertisingInfo?.secondaryText()
            )
        )

    suspend fun doThirdPartyLogin(
        accessToken: String,
        appAdvertisingInfo: AccountSession?
    ): LoginReturnCode? =
        LoginApiHolder.loginApiService.loginThirdpartyMember(
            accessToken,
            versionCode,
            "AndroidApp",
            "Mobile",
            versionName,
            appAdvertisingInfo?.primaryId(),
            appAdvertisingInfo?.secondaryId(),
            appAdvertisingInfo?.primaryText(),
            appAdvertisingInfo?.secondaryText()
        )?.body()

    /**
     * Only the version code is sent with this request.
     */
    suspend fun getLineOAChannelInfo(): LoginLineInfo =
        ApiResponseHandler.handle(
            LoginApiHolder.loginApiService.getLineOAChannelInfo(versionCode)
        )

    /**
     * The service receives versionCode, memberAccount and then mobileNumber, which is the reverse
     * of this method's two parameters.
     */
    suspend fun getMemberRegisterStatus(
        mobileNumber: String,
        memberAccount: String
    ): LoginReturnResult =
        ApiResponseHandler.handle(
            LoginApiHolder.loginApiService.getMemberRegisterStatus(
                versionCode,
                memberAccount,
                mobileNumber
            )
        )
}
