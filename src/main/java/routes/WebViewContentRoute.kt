package routes

import app.router.generated.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import navigation.CouponStoreNavigator

/** The route of the in-app web page screen (WebViewContentActivity) for [args]. */
fun webViewContentRoute(args: WebActivityArgs): RouteMeta = CouponStoreNavigator.webViewContentRoute(args)
