/*
 * Resumes a suspended String continuation by throwing whatever exception the error callback
 * receives.
 */
package app.recaptcha

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ErrorResumeCallback(private val continuation: Continuation<String>) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        continuation.resumeWithException(e)
    }
}
