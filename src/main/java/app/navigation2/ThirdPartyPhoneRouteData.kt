package app.navigation2

import java.io.Serializable

/** Arguments of the third-party phone verify screen: the third-party token. */
data class ThirdPartyPhoneRouteData(val token: String) : Serializable
