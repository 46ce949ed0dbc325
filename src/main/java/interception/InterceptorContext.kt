package interception

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

/** The interceptor and route of one chain step. */
class InterceptorContext(val interceptor: RouteInterceptor, val meta: RouteMeta)
