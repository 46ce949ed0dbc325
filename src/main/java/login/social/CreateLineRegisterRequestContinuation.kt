/*
 * Continuation passed to repository.createLineRegisterRequest. When resumed, it keeps the result
 * and marks label, then calls that function again with 0 and nulls, returning what it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login.social

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes createLineRegisterRequest after it has suspended.
internal class CreateLineRegisterRequestContinuation(
    private val repository: SocialSignInRegisterRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE has only the sign bit set, so the or keeps the low bits; for example, 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return repository.createLineRegisterRequest(0, null, null, this)
    }
}
