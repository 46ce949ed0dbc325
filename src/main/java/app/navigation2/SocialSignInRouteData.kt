package app.navigation2

import java.io.Serializable

/** Arguments of the social sign-in registration screen: the verify type's value. */
data class SocialSignInRouteData(val verifyType: Int) : Serializable
