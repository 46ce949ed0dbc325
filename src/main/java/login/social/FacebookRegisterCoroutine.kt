/*
 * Registers through Facebook by passing the country id, access token and phone number to the
 * repository, then hands the reply to the view model. It works as a two-state suspend lambda:
 * invoke copies the lambda through create and runs state 0. State 0 starts the call and returns
 * COROUTINE_SUSPENDED if the call suspends; the later resume re-enters in state 1 with the result.
 * Failures set errorMessage and are logged only when reportErrors is true. isLoading is set to
 * false on every exit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login.social

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

internal class FacebookRegisterCoroutine(
    private val reportErrors: Boolean,
    continuation: Continuation<Any?>?,
    private val viewModel: SocialSignInRegisterViewModel,
    private val accessToken: String,
    private val countryId: Int,
    private val phoneNumber: String
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any>, Any?> {
    private var scope: Any? = null
    /**
     * 0 before the repository call and 1 after it; any other value is rejected at the top of
     * invokeSuspend.
     */
    private var label: Int = 0
    @Suppress("UNCHECKED_CAST")
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per launch, so label and the captured arguments are never shared between
        // runs.
        val coroutine = FacebookRegisterCoroutine(
            reportErrors,
            completion as Continuation<Any?>,
            viewModel,
            accessToken,
            countryId,
            phoneNumber
        )
        coroutine.scope = scope
        return coroutine
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Any>
    ): Any? = (create(p1, p2) as FacebookRegisterCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val response: Any?
        try {
            when (label) {
                0 -> {
                    // label must change before the call, because a suspended call resumes this
                    // same object.
                    label = 1
                    response = viewModel.repository.createFacebookRegister(
                        countryId,
                        accessToken,
                        phoneNumber,
                        this
                    )

                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                else -> {
                    // A failed call rethrows here and is handled by the catch.
                    response = result.getOrThrow()
                }
            }

            // The cast accepts null, so a null reply reaches handleLoginResult unchanged.
            viewModel.handleLoginResult(response as LoginReturnCode?)
        } catch (e: Throwable) {
            // Cancellation is rethrown without touching errorMessage or the logger.
            if (e is CancellationException) {
                viewModel.isLoading.value = false
                throw e
            }
            e.message?.run { viewModel.errorMessage.value = this }
            // Failures are only reported when requested; loading ends either way.
            try {
                if (reportErrors)
                    ErrorLogger.log(e)
            } catch (logFailure: Throwable) {
                // If logging itself throws, loading is still cleared before the logger's exception
                // escapes.
                viewModel.isLoading.value = false
                throw logFailure
            }
        }
        viewModel.isLoading.value = false
        return Unit
    }
}
