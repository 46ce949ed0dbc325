package defaultroute

import com.torlanix.utils.IxroRixRoutes
import li.DestinationType
import router.LoginRoutes
import router.RouterConstants
import routing.RouteAtlas
import routing.RouteDestination

/** Routes the router itself relies on, whatever modules are present: the login and catalogue screens and the staff board detail. */
class DefaultRouteAtlas : RouteAtlas {
    override fun getRoutes(): List<RouteDestination> = listOf(
        fragment(LoginRoutes.routingLoginMainFragment, "com.torlanix.module.login.main.LoginMainFragment"),
        fragment(LoginRoutes.routingLoginThirdPartyReadyWebFragment, "com.torlanix.module.login.fragments.LoginThirdPartyReadyWebFragment"),
        fragment(LoginRoutes.routingLoginRegisterFragment, "com.torlanix.module.login.fragments.LoginRegisterFragment"),
        fragment(LoginRoutes.routingForceResetPasswordFragment, "com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment"),
        fragment(LoginRoutes.routingLoginChecksumFragment, "com.torlanix.module.login.checksum.LoginChecksumFragment"),
        fragment(CatalogueRoutes.searchPage, "com.torlanix.search.SearchPageFragment"),
        fragment(CatalogueRoutes.tagCategory, "com.torlanix.category.tagcategory.TagCategoryFragment"),
        fragment(IxroRixRoutes.detail, "com.torlanix.staffboarddetail.IxroRixDetailFragment")
    )

    private fun fragment(key: String, name: String) =
        RouteDestination(key, DestinationType.FRAGMENT, name, RouterConstants.routingExternal, null, -1, -1)
}
