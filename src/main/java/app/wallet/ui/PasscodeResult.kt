package app.wallet.ui

/** Outcome carried by a passcode response; [PasscodeSuccessAction] is the success case. */
interface PasscodeResult
