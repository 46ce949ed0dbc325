package com.garravio.sdk.wallet

/** The errors the confirm-to-pay screen reacts to, each with its own dialog or sheet. */
enum class WalletErrorInfo {
    PendingStatusSuccess, PendingStatusTimeout, PendingStatusFail, Timeout, SystemFatalError, SystemError,
    TransactionExist, InvalidNumberOfInstallments, NumberOfInstallmentsNotSupport, MethodNotFound, GrantIncorrect
}
