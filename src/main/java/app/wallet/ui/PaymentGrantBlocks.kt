package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeUpdateRequest
import com.garravio.sdk.wallet.PasscodeValue
import com.garravio.sdk.wallet.WalletErrorCode
import kotlin.coroutines.Continuation
import retrofit2.Response

typealias ServerErrorCode = WalletErrorCode

typealias PaymentError = WalletUiError

/**
 * Sets [passcode] as the new passcode of a reset that [grant] allows (the second, confirming entry).
 * [continuation] is the caller's, as the suspend block was built with it; the block runs in the caller's coroutine.
 */
class FetchStateBlock(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val userUuid: String,
    private val passcode: String,
    private val grant: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> =
        repo.api.service().resetPasscode(accessToken, userUuid, PasscodeUpdateRequest(passcode, true, PasscodeValue(grant)))
}

/** Checks [passcode] as the new passcode of a reset that [grant] allows, without setting it yet (the first entry). */
class RefreshStateBlock(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val userUuid: String,
    private val passcode: String,
    private val grant: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> = refreshStateRequest(repo, accessToken, userUuid, passcode, grant)
}
