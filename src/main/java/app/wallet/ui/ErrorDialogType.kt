package app.wallet.ui

/** Which error dialog a failed wallet verification or payment call shows. */
enum class ErrorDialogType { SystemError, SystemFatalError, UserVerifyFail, UserStatusIncorrect, Restricted, TempRestricted }

/** The inline message under a verification code field: the code is wrong or no longer valid. */
enum class ErrorMessageType { Incorrect, Invalid }
