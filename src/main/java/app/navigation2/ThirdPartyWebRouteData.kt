package app.navigation2

import java.io.Serializable

/** Arguments of the third-party sign-in web page: its url. */
data class ThirdPartyWebRouteData(val url: String) : Serializable
