package app.wallet.ui

import com.garravio.sdk.wallet.VerifyCodeRequest
import retrofit2.Response

/**
 * Checks the [verifiedCode] the signed-in user received by [target] (the way it was sent); the
 * server answers with the HTTP status alone, which comes back as a [SuccessResult] or the error.
 */
class VerifyCodeContinuation(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val userUuid: String,
    private val verifiedCode: String,
    private val target: String,
) {
    suspend fun execute(): Response<SuccessResult> {
        val response = repo.api.walletApi2.verifyCode(accessToken, userUuid, VerifyCodeRequest(verifiedCode))
        return if (response.isSuccessful) Response.success(response.code(), SuccessResult()) else Response.error(response.errorBody()!!, response.raw())
    }
}
