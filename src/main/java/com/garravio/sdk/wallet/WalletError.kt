package com.garravio.sdk.wallet

/** Errors that end the wallet session with an alert. */
enum class WalletError { SystemError, InitialFail, DuplicatedLogin }
