/*
 * Picks the way into the shopping cart. When ShoppingCartWebViewConfig enables the cart web view,
 * each entry point uses buildRouteMeta: the ShoppingCartV2 route with the enter_bottom animation
 * and, unless cartP1GuestEnabled, a LoginInterceptor. Otherwise it falls back to a URI route for
 * the cart scheme, an AppRestarter route when no login is seen, or the ShoppingCartActivity route.
 * The config is read afresh on every call.
 */
package app.routing

import account.LoginChecker
import action.ActivityConsumer
import android.content.Context
import android.os.Bundle
import app.router.generated.ShoppingCartActivityInfoWriter
import app.router.generated.ShoppingCartV2InfoWriter
import com.torlanix.base.config.ShoppingCartWebViewConfig
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import deeplink.AppRestarter
import deeplink.UriRoute
import na.AppStrings
import service.ServiceLocator

class ShoppingCartRouter(val context: Context) {

	/**
	 * Returns an action to run later; the fallback's !! throws if the URI route builds to null.
	 */
	fun createRouteAction(): ActivityConsumer {
		val cartWebViewConfig = ShoppingCartWebViewConfig(context)
		return if (cartWebViewConfig.isShoppingCartWebViewEnabled) {
			val routeMeta = buildRouteMeta("")
			RouteAction(routeMeta)
		} else {
			UriRoute.RouteBuilder(AppRestarter.resources.getString(AppStrings.scheme_shoppingcart))
				.build()!!
		}
	}

	fun buildRouteMeta(from: String): RouteMeta {
		val cartWebViewConfig = ShoppingCartWebViewConfig(context)
		// Read once here and captured by the configure lambda below.
		val cartP1GuestEnabled = cartWebViewConfig.cartP1GuestEnabled
		val arg = ShoppingCartV2Arg(from)

		return RouteFactory.find("com.torlanix.base.router.args.ShoppingCartV2")
			.apply {
				configure(ShoppingCartV2InfoWriter(arg))
			}.apply {
				configure {
					it.activity(SetBottomAnimLambda)
					// Without guest cart access, navigation passes through LoginInterceptor.
					if (!cartP1GuestEnabled) {
						it.interceptors(LoginInterceptor())
					}
				}
			}
	}


	fun openShoppingCart() {
		val cartWebViewConfig = ShoppingCartWebViewConfig(context)
		if (cartWebViewConfig.isShoppingCartWebViewEnabled)
			buildRouteMeta("").navigate(context, null)
		else {
			// If either login check reports logged in, the cart scheme route is consumed directly.
			when {
				LoginChecker.getStatus(context).isLoggedIn -> UriRoute.RouteBuilder(
					AppRestarter.resources.getString(AppStrings.scheme_shoppingcart)
				).build().consume(context)
				ServiceLocator.get().loginStatus().isLoggedIn -> UriRoute.RouteBuilder(
					AppRestarter.resources.getString(AppStrings.scheme_shoppingcart)
				).build().consume(context)
				else -> {
					// Neither check saw a login, so the route comes from AppRestarter with an
					// empty bundle.
					val bundle = Bundle()
					AppRestarter.buildRoute(null, AppRestarter.resources.getString(AppStrings.scheme_shoppingcart), bundle)
						.navigate(context)
				}
			}


		}
	}

	/** Opens the cart, as [openShoppingCart] does; the name the product page's cart button and the coupons call. */
	fun navigate() = openShoppingCart()

	fun openShoppingCartActivity(from: String?) {
		val cartWebViewConfig = ShoppingCartWebViewConfig(context)
		// Here from is dropped; buildRouteMeta gets an empty source.
		if (cartWebViewConfig.isShoppingCartWebViewEnabled) buildRouteMeta("").navigate(context, null)
		else {
			val arg = ShoppingCartActivityArgs(from)
			RouteFactory.find("com.torlanix.base.router.args.ShoppingCartActivity").apply {
				configure(ShoppingCartActivityInfoWriter(arg))
			}.navigate(context, null)
		}
	}
}
