package args

/** Args class of routes that take no arguments of their own. */
object SharedRouteArgs
