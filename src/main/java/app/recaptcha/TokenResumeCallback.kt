/*
 * Resumes a suspended coroutine with the token delivered to a success callback.
 */
package app.recaptcha

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenResumeCallback(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(token: String) {
        continuation.resume(token)
    }
}
