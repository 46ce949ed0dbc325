package com.garravio.sdk.wallet

/** The server's error codes for a card entry request, as the sheet tells them. */
object CardEntryMapper : (String) -> ApiErrorType? {
    override fun invoke(code: String): ApiErrorType? =
        if (code.equals("MethodNotSupport", true) || code.equals("MethodNotSupported", true)) ApiErrorType.MethodNotSupported else null
}
