package app.wallet.ui

/** The error body of a wallet server call: {error: {code, message, info}}. */
data class ErrorEnvelope(val error: Error) {
    data class Error(val code: String, val message: String? = null, val info: Any? = null)
}

typealias ApiErrorInfo = ErrorEnvelope
