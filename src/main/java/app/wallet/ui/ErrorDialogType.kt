package app.wallet.ui

/** Which error dialog a failed wallet verification or payment call shows. */
enum class ErrorDialogType {
    SystemError, SystemFatalError, UserVerifyFail, UserStatusIncorrect, Restricted, TempRestricted;

    companion object {
        /** The dialog of a refused code sending: the restriction's own, else the system error's. */
        fun fromVerifyCodeStatus(status: VerificationStatusCode): ErrorDialogType = when (status) {
            VerificationStatusCode.VerifiedCodeRestricted -> Restricted
            VerificationStatusCode.VerifiedCodeTempRestricted -> TempRestricted
            else -> SystemError
        }
    }
}

/** The inline message under a verification code field: the code is wrong or no longer valid. */
enum class ErrorMessageType { Incorrect, Invalid }
