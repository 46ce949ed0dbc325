package login.social

import app.api2.ApiResponseHandler
import com.torlanix.data.model.login.CheckPhoneNumberResponse
import app.api2.LoginApiHolder
import app.verify.VerifyType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The access token and type are fixed per instance and sent with every register request.
 */
class SocialSignInRegisterRepository(
    val mAccessToken: String,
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

    /*
     * The register coroutines call these with their continuation, as a suspend call compiles: each
     * answers the response, or COROUTINE_SUSPENDED and later resumes the continuation with it. A
     * registration request sends the cell phone as its checksum, of the country as checksum type,
     * and no pin code yet (the verification page sends the code it texts); the access token is
     * this repository's own.
     */
    fun checkPhoneNumber2(countryCode: String, cellPhone: String, continuation: Continuation<Any?>): Any? =
        suspend { checkPhoneNumber(countryCode, cellPhone) }.startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNUSED_PARAMETER")
    fun createFacebookRegister(countryId: Int, accessToken: String, cellPhone: String, continuation: Continuation<Any?>): Any? =
        suspend { createFacebookRegisterRequest(countryId, cellPhone, null) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Resumed through [CreateLineRegisterRequestContinuation], which calls it again with placeholders. */
    @Suppress("UNUSED_PARAMETER")
    fun createLineRegisterRequest(countryId: Int, accessToken: String?, cellPhone: String?, continuation: Continuation<Any?>): Any? {
        val machine = (continuation as? CreateLineRegisterRequestContinuation)?.takeIf { it.label and Int.MIN_VALUE != 0 }
            ?.apply { label -= Int.MIN_VALUE } ?: CreateLineRegisterRequestContinuation(this, continuation)
        if (machine.label == 0) {
            machine.label = 1
            val response = suspend { createLineRegister(countryId, cellPhone!!, null) }.startCoroutineUninterceptedOrReturn(machine)
            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return response
        }
        @Suppress("UNCHECKED_CAST")
        return (machine.result as Result<Any?>).getOrThrow()
    }
}
