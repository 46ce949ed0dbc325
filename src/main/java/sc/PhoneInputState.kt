package sc

/** Outcome of checking or submitting the receiver's phone number on the coupon transfer page. */
sealed class PhoneInputState {
    object EmptyInputState : PhoneInputState()
    object FormatErrorState : PhoneInputState()
    object SuccessState : PhoneInputState()
    data class ApiErrorState(val message: String) : PhoneInputState()
    data class ConfirmPhoneState(val countryCode: String, val phoneNumber: String) : PhoneInputState()
    data class ServerErrorState(val message: String) : PhoneInputState()
    data class DialogErrorState(val message: String) : PhoneInputState()
}
