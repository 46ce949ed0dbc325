package app.dialog

import account.AccountSession
import app.navigation2.PasswordLoginRouteData
import com.torlanix.data.model.login.CheckResetPasswordMultiFactorAuthResponse
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.LoginApiService
import io.reactivex.Flowable

/** The password login's server call, for the phone number the member typed on the login screen. */
class CyleTixRow(val phone: PasswordLoginRouteData, private val versionCode: Int, private val versionName: String) {
    /** Logs the member in with [password]; a success gives ReturnCode API0001 and the member id in Data. */
    suspend fun login(password: String, session: AccountSession?): LoginReturnCode? =
        TorlaNixApiClient.instance.loginApiService.loginShopMember(
            LoginApiService.ShopMemberLoginRequest(
                phone.countryCode, phone.areaCode, phone.phoneNumber, password, versionCode, versionName,
                primaryId = session?.primaryId(), secondaryId = session?.secondaryId(),
            )
        ).body()

    /** Which fields a member who forgot the password proves themself by (API3182), for this cell phone. */
    suspend fun checkResetPasswordMultiFactorAuth(): CheckResetPasswordMultiFactorAuthResponse? =
        TorlaNixApiClient.instance.loginApiService.checkResetPasswordMultiFactorAuth(phone.countryCode, phone.phoneNumber).body()

    /** Sends the typed [fields]; API0001 lets the member set a new password. */
    suspend fun resetPasswordMultiFactorAuth(fields: List<MultiFactorAuthField>): LoginReturnCode? =
        TorlaNixApiClient.instance.loginApiService.resetPasswordMultiFactorAuth(phone.countryCode, phone.phoneNumber, LoginApiService.MultiFactorAuthRequest(fields)).body()

    /** Asks the server to verify the member's cell phone again, for the password reset; the answer comes on the main thread. */
    fun getResendVerify(): Flowable<LoginReturnCode> = com.google.android.exoplayer2.source.w_2.a(
        TorlaNixApiClient.instance.loginService.resendPhoneDialVerify(phone.countryCode, phone.phoneNumber, "ResetPassword"),
        "resendPhoneDialVerify(...)"
    )
}
