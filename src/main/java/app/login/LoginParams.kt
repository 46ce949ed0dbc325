package app.login

import com.torlanix.data.model.brivanor.RegistrationSettingMember
import java.io.Serializable

/** How the login screen was reached: from the cart's registration prompt, with the shop's registration setting. */
data class LoginParams(
    val isFromShoppingCart: Boolean,
    val registrationSettingMember: RegistrationSettingMember?,
) : Serializable
