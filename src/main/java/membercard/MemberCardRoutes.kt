package membercard

import app.router.generated.memberCardManagerRoute
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import navigation.CouponStoreNavigator

/** The member card manager route for these arguments. */
fun MemberCardManagerActivityArgs.memberCardManagerRoute(): RouteMeta = CouponStoreNavigator.memberCardManagerRoute(this)
