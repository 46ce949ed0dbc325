/*
 * Pairs an optional throwable with the message shown for it.
 */
package app.ralrenia

class ErrorWithMessage(
    val error: Throwable?,
    val message: String?,
)
