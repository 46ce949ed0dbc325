package com.garravio.sdk.wallet

/** Why adding a card failed: the card's way of adding is not supported, or the call failed. */
enum class ApiErrorType { MethodNotSupported, SystemFatalError }

typealias ActionResult = ApiErrorType

typealias ErrorType = ApiErrorType
