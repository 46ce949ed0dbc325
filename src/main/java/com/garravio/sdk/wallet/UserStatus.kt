package com.garravio.sdk.wallet

/** Wallet account state of the user, which decides the first wallet screen. */
enum class UserStatus { Active, ActivationRequired, VerificationRequired, Restricted }

typealias PaymentState = UserStatus

typealias WalletStatus = UserStatus
