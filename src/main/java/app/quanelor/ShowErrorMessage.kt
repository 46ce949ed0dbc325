/*
 * Error event payload; the message may be null, and shouldGoBack defaults to false.
 */
package app.quanelor

public data class ShowErrorMessage(
    val message: String? = null,
    val shouldGoBack: Boolean = false,
)
