/*
 * Checks a phone number against a country's alias code through the view model's repository, then
 * turns the reply into view-model state. It is a suspend lambda over a scope and a continuation,
 * run as a two-state machine. invoke builds a fresh copy through create and runs state 0, which
 * starts the repository call. If that call suspends, the resumed result comes back into
 * invokeSuspend in state 1. Either way, isLoading ends false on every exit, including cancellation
 * and a failing logger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login.social

import com.torlanix.data.model.login.CheckPhoneNumberResponse
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * reportErrors decides whether failures other than cancellation go to ErrorLogger; the other
 * arguments are copied into every instance that create makes.
 */
internal class CheckPhoneNumberFormatCoroutine(
    private val reportErrors: Boolean,
    continuation: Continuation<Any?>?,
    private val viewModel: SocialSignInRegisterViewModel,
    private val countryProfile: CountryProfile,
    private val phoneNumber: String
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any>, Any?> {
    private var scope: Any? = null
    /**
     * 0 means the repository call has not started and 1 means it has; any other value makes
     * invokeSuspend throw.
     */
    private var label: Int = 0
    @Suppress("UNCHECKED_CAST")
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets its own instance starting at label 0, with completion as the
        // continuation resumed when this one finishes.
        val coroutine = CheckPhoneNumberFormatCoroutine(
            reportErrors,
            completion as Continuation<Any?>,
            viewModel,
            countryProfile,
            phoneNumber
        )
        coroutine.scope = scope
        return coroutine
    }

    /**
     * The Result.success(Unit) argument is ignored, because state 0 does not read its input.
     */
    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Any>
    ): Any? = (create(p1, p2) as CheckPhoneNumberFormatCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val response: Any?
        try {
            when (label) {
                0 -> {
                    // A null aliasCode gives an empty code. Locale.ROOT keeps uppercasing free of
                    // locale rules, so "ab" always becomes "AB".
                    val countryCode2 = countryProfile.aliasCode.orEmpty().uppercase(Locale.ROOT)
                    // label is set before the call so that a suspended call resumes into the state
                    // 1 branch.
                    label = 1
                    response = viewModel.repository.checkPhoneNumber2(countryCode2, phoneNumber, this)

                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                else -> {
                    // getOrThrow rethrows a failure of the suspended call, which sends it to the
                    // catch below.
                    response = result.getOrThrow()
                }
            }

            with(response as CheckPhoneNumberResponse) {
                // Only API3701 and API3702 set registerResult; any other code posts the message to
                // errorMessage.
                when (this.returnCode) {
                    "API3701" -> viewModel.registerResult.value =
                        SocialSignInRegisterViewModel.RegisterResult.Success
                    "API3702" -> {
                        // A null message becomes empty text in both the Failure result and the
                        // else branch.
                        viewModel.registerResult.value =
                            SocialSignInRegisterViewModel.RegisterResult.Failure(response.message
                                ?: "")
                    }
                    else -> {
                        viewModel.errorMessage.value = response.message ?: ""
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancellation skips the error message and the logging, but still clears isLoading
            // before it propagates.
            if (e is CancellationException) {
                viewModel.isLoading.value = false
                throw e
            }
            // A failure with no message leaves errorMessage unchanged.
            e.message?.run { viewModel.errorMessage.value = this }
            // Failures are only reported when requested; loading ends either way.
            try {
                if (reportErrors)
                    ErrorLogger.log(e)
            } catch (logFailure: Throwable) {
                viewModel.isLoading.value = false
                throw logFailure
            }
        }
        viewModel.isLoading.value = false
        return Unit
    }
}
