/*
 * Collects route destinations for one package. Each call to activity or fragment makes a
 * RouteDestinationBuilder of that type and passes it to the caller's lambda to fill. It then
 * appends the result of build() to destinations, in call order. If the lambda leaves key or name
 * unset, build() throws.
 */
package app.route.builder

import routing.RouteDestination
import li.DestinationType

/**
 * Builder Pattern for easy construct instance of [RouteDestination]
 */
class DestinationBuilder(val packageName: String) {
    val destinations = arrayListOf<RouteDestination>()

    fun activity(action: (RouteDestinationBuilder) -> Unit) {
        val builder = RouteDestinationBuilder(packageName, DestinationType.ACTIVITY)
        action(builder)
        destinations.add(builder.build())
    }

    fun fragment(action: (RouteDestinationBuilder) -> Unit) {
        val builder = RouteDestinationBuilder(packageName, DestinationType.FRAGMENT)
        action(builder)
        destinations.add(builder.build())
    }
}
