package login.social

import app.api2.ApiResponseHandler
import com.torlanix.data.model.login.CheckPhoneNumberResponse
import app.api2.LoginApiHolder
import verify.VerifyType

/**
 * The access token and type are fixed per instance and sent with every register request.
 */
class SocialSignInRegisterRepository(
    private val mAccessToken: String,
    private val type: Int,
    verifyType: VerifyType,
) {

    suspend fun checkPhoneNumber(countryCode: String, cellPhone: String): CheckPhoneNumberResponse {
        // The service takes the cell phone before the country code, the reverse of this method's
        // parameter order.
        val response = LoginApiHolder.loginApiService.checkPhoneNumber(cellPhone, countryCode)

        return ApiResponseHandler.convert(response)
    }

    /**
     * The access token goes first here, while the Line request below passes it fifth. Keep
     * argument positions per endpoint.
     */
    suspend fun createFacebookRegisterRequest(checksumType: Int, checkSum: String, pinCode: String?) =
        ApiResponseHandler.convert(
            LoginApiHolder.loginApiService.createFacebookMemberRegisterRequest(mAccessToken, checkSum, checksumType, pinCode, type)
        )

    /**
     * The Line request always sends the fixed source tag "AppLineLogin".
     */
    suspend fun createLineRegister(checksumType: Int, checkSum: String, pinCode: String?) =
        ApiResponseHandler.convert(
            LoginApiHolder.loginApiService.createLineMemberRegisterRequest(checkSum, checksumType, pinCode, type, mAccessToken, "AppLineLogin")
        )
}
