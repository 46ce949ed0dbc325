package app.navigation2

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import router.LoginRoutes

/** Routes of the login flow. */
object LoginRouteFactory {
    /** The registration of a third-party signed-in member's phone number. */
    data class ThirdPartyRegisterRouteData(
        val countryCode: String, val areaCode: Int, val phoneNumber: String, val verifyType: Int,
        val confirmCode: Boolean, val isMember: Boolean, val email: String, val hasPassword: Boolean,
    ) : java.io.Serializable

    @JvmStatic
    fun thirdPartyRegisterRoute(
        countryCode: String, areaCode: Int, phoneNumber: String, verifyType: Int,
        confirmCode: Boolean, isMember: Boolean, email: String, hasPassword: Boolean,
    ): RouteMeta = Router.build(LoginRoutes.routingLoginRegisterFragment)
        .addExtra(ThirdPartyRegisterRouteData(countryCode, areaCode, phoneNumber, verifyType, confirmCode, isMember, email, hasPassword))
}
