package com.garravio.sdk.wallet

/** Kind of full error page the wallet shows. */
enum class ErrorPageType { SystemError }

typealias ErrorScreen = ErrorPageType
