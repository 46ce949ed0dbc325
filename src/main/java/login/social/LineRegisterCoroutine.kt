/*
 * Registers through LINE by sending the country id, access token and phone number to the
 * repository, then maps the reply's return code onto view-model fields. invoke copies the lambda
 * through create and runs state 0. State 0 starts the repository call; if it suspends, the resumed
 * value comes back in state 1. Each known code sets registerStatus, registerMessage, errorMessage
 * or showDialog, and other codes change nothing. Failures set errorMessage and are logged only
 * when reportErrors is true. isLoading is set to false on every exit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login.social

import com.torlanix.data.model.login.LoginReturnResult
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

internal class LineRegisterCoroutine(
    private val reportErrors: Boolean,
    continuation: Continuation<Any?>?,
    private val viewModel: SocialSignInRegisterViewModel,
    private val accessToken: String,
    private val countryId: Int,
    private val phoneNumber: String
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any>, Any?> {
    private var scope: Any? = null
    /**
     * Only 0, before the call, and 1, after it, are valid states.
     */
    private var label: Int = 0
    @Suppress("UNCHECKED_CAST")
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every launch gets its own instance starting at label 0.
        val coroutine = LineRegisterCoroutine(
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
    ): Any? = (create(p1, p2) as LineRegisterCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val response: Any?
        try {
            when (label) {
                0 -> {
                    // Set before the call so that resumption enters the state 1 branch.
                    label = 1

                    response = viewModel.repository.createLineRegisterRequest(countryId, accessToken, phoneNumber, this)

                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                else -> {
                    // A failure of the suspended call is rethrown here and handled by the catch.
                    response = result.getOrThrow()
                }
            }

            // Codes outside the listed ones fall through without changing any state, though
            // isLoading is still cleared below.
            with(response as LoginReturnResult) {
                when (returnCode) {
                    "API3001" -> {
                        // API3001 marks the user as already registered while reporting no success.
                        viewModel.registerStatus.value = RegisterStatusAction(
                            isSuccess = false,
                            isRegistered = true
                        )
                    }
                    "API3311" -> {
                        // RegisterStatusAction is built with its default arguments.
                        viewModel.registerStatus.value = RegisterStatusAction()
                    }
                    "API3312" -> {
                        // A null message leaves registerMessage unchanged.
                        this.message?.run { viewModel.registerMessage.value = this }
                    }
                    "API3313" -> {
                        // API3313 and API3319 both post a non-null message to errorMessage.
                        this.message?.run { viewModel.errorMessage.value = this }
                    }
                    "API3314" -> {
                        viewModel.showDialog.value = true
                    }
                    "API3315" -> {
                        viewModel.registerStatus.value = RegisterStatusAction(
                            isSuccess = true
                        )
                    }
                    "API3319" -> {
                        this.message?.run { viewModel.errorMessage.value = this }
                    }
                }
            }
        } catch (exception: Throwable) {
            // Cancellation clears isLoading and propagates, skipping errorMessage and logging.
            if (exception is CancellationException) {
                viewModel.isLoading.value = false
                throw exception
            }
            exception.message?.run { viewModel.errorMessage.value = this }
            // Failures are only reported when requested; loading ends either way.
            try {
                if (reportErrors) {
                    ErrorLogger.log(exception)
                }
            } catch (logFailure: Throwable) {
                // If ErrorLogger throws, loading is still cleared before its exception propagates.
                viewModel.isLoading.value = false
                throw logFailure
            }
        }
        viewModel.isLoading.value = false
        return Unit
    }
}
