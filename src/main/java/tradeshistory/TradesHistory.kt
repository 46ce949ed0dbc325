package tradeshistory

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** Which trades the trades history page lists; [value] is its query value. */
enum class TradesHistoryType(val value: String) { All("all") }

/** The trades history page registered under [routeKey], opened with [bundle]. */
fun tradesHistoryRoute(bundle: Bundle, routeKey: String): RouteMeta =
    Router.routeMeta(routeKey).configure { it.bundle.putAll(bundle) }
