package login.social

/**
 * What a social sign-in registration request came to: registered ([isSuccess]), the phone number
 * is a member already ([isRegistered]), or neither: a verification code was sent to the number.
 */
data class RegisterStatusAction(
    val isSuccess: Boolean = false,
    val isRegistered: Boolean = false,
)
