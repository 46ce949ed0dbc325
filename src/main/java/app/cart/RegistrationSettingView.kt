package app.cart

/** Shown the member registration prompt of the cart. */
interface RegistrationSettingView {
    fun onRegistrationSettingError()
}
