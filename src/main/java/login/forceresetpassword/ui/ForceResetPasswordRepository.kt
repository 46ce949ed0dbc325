/*
 * Calls the login API's finish-reset endpoint with the new password, the stored phone, country and
 * type, fixed platform strings and the app key, and returns the response body.
 */
package login.forceresetpassword.ui

import account.AccountSession
import app.api2.LoginApiHolder
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.apiservice.LoginApiService

internal class ForceResetPasswordRepository(
    val countryCode: String,
    val countryId: Int,
    val cellPhone: String,
    val type: Int,
) {
    /**
     * A null session sends null shop, member, token and token type values. A null response gives
     * null, which the caller treats as no known return code.
     */
    suspend fun resetPassword(
        password: String,
        sess: AccountSession?,
    ): LoginReturnCode? {
        val appKey = AppConfig2.appKey()
        val authApiService = LoginApiHolder.loginApiService()
        return authApiService.finishTorlaNixMemberResetPasswordKt(
            countryCode,
            countryId,
            cellPhone,
            LoginApiService.PasswordRequest(password),
            type,
            "AndroidApp",
            "Mobile",
            appKey,
            sess?.shopId(),
            sess?.memberSysNo(),
            sess?.token(),
            sess?.tokenType(),
        )?.body()
    }
}
