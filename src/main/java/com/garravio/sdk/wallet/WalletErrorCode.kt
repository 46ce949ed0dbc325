package com.garravio.sdk.wallet

/** Error codes of the wallet backend, matched by name (case-insensitive) against the error body's code. */
enum class WalletErrorCode {
    DEFAULT,
    SystemError,
    SystemTempError,
    SystemFatalError,
    UserStatusIncorrect,
    PasscodeIncorrect,
    PasscodeInvalid,
    PasscodeConfirmedIncorrect,
    SetDefaultFail,
    MethodNotSupport,
    Reselect,
}
