package interception

import com.torlanix.nineyirouter.airport.RouteInterceptor

/** Destination interceptors loaded so far, by class name. */
object InterceptorRegistry {
    val interceptors = HashMap<String, RouteInterceptor>()
}
