package routing

/** Enter and exit animations of a route's activity. */
interface AnimatedRouteSpec {
    val enterAnim: Int
    val exitAnim: Int
}
