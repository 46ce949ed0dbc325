package km

/** Marks a constructor parameter of a route args class as a route argument. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class RouteArg
