/*
 * Maps each custom UI action to a destination. navigate opens the matching screen or router, and
 * titleOf gives the fixed label for the actions that have one. Member and Wallet go to the
 * screen's wallet listener when one is passed. With no listener, Member falls back to the member
 * entry route and Wallet does nothing.
 */
package app.customui.engine

import android.content.Context
import android.os.Bundle
import app.router.generated.BrivaNorFragmentEntryV3Route
import app.router.generated.NavigationPageActivityRoute
import app.routing.ShoppingCartRouter
import app.wallet.ActionEvent
import app.wallet.ActionListener
import com.torlanix.R
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.customui.type.CustomUIAction
import com.torlanix.nineyirouter.Router
import com.torlanix.search.SearchPageFragment
import com.torlanix.utils.FragmentLauncher
import coupon.CouponListRouter
import linkopener.LinkOpener
import p4.CouponListPage

/** Does what a tapped custom UI section asks: opens its page, or hands wallet actions to the screen's wallet listener. */
class CustomUINavController(private val context: Context) {
    fun navigate(action: CustomUIAction, url: String?, walletListener: ActionListener?) {
        when (action) {
            CustomUIAction.Search -> FragmentLauncher(SearchPageFragment::class.java, Bundle()).launch(context)
            CustomUIAction.ShoppingCart -> ShoppingCartRouter(context).openShoppingCart()
            // With no listener the safe call gives null, so the elvis opens the member entry route
            // instead.
            CustomUIAction.Member -> walletListener?.onAction(ActionEvent.Member)
                ?: Router.build(BrivaNorFragmentEntryV3Route.key).navigate(context, null)
            CustomUIAction.Wallet -> walletListener?.onAction(ActionEvent.Wallet)
            CustomUIAction.Coupon -> CouponListRouter(context).route(CouponListPage.CouponList, CouponType.All).navigate(context, null)
            CustomUIAction.SideBar -> Router.build(NavigationPageActivityRoute.key).navigate(context, null)
            // Home starts the app's launch activity; if the package has no launch intent, nothing
            // happens.
            CustomUIAction.Home -> context.packageManager.getLaunchIntentForPackage(context.packageName)?.let(context::startActivity)
            // CustomUrl does nothing when no url is given.
            CustomUIAction.CustomUrl -> url?.let { LinkOpener.open(it, context) }
        }
    }

    /** The title of [action], for the actions that have one. */
    fun titleOf(action: CustomUIAction?): String? = when (action) {
        // Actions not listed below, including CustomUrl, and a null action give null.
        CustomUIAction.Home -> context.getString(R.string.bottom_nav_home)
        CustomUIAction.ShoppingCart -> context.getString(R.string.bottom_nav_cart)
        CustomUIAction.Member -> context.getString(R.string.bottom_nav_member)
        CustomUIAction.SideBar -> context.getString(R.string.bottom_nav_menu)
        CustomUIAction.Search -> context.getString(R.string.custom_ui_search)
        CustomUIAction.Wallet -> context.getString(R.string.custom_ui_wallet)
        CustomUIAction.Coupon -> context.getString(R.string.custom_ui_coupon)
        else -> null
    }
}
