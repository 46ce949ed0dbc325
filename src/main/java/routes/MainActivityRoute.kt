package routes

import app.router.generated.mainActivityRoute
import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import navigation.CouponStoreNavigator

/** The route of the main screen for [args]. */
fun mainActivityRoute(args: MainActivityArgs): RouteMeta = CouponStoreNavigator.mainActivityRoute(args)
