package app.navigation2

import java.io.Serializable

/** Arguments of the password login screen: the phone number the member typed. */
data class PasswordLoginRouteData(val countryCode: String, val areaCode: Int, val phoneNumber: String) : Serializable
