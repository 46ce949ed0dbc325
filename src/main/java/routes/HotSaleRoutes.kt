package routes

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** The hot sale ranking screen's route. */
fun hotSaleRankingRoute(): RouteMeta = Router.routeMeta("com.torlanix.base.router.args.HotSaleRankingActivity")
