/*
 * A function object that reads the destination's arguments again on each invoke, so it sees any
 * later reassignment.
 */
package router

import android.os.Bundle

class DestinationArgsGetter(private val destination: RouteDestination) : () -> Bundle {

    override fun invoke(): Bundle {
        return destination.arguments
            ?: throw IllegalStateException("Destination $destination has null arguments")
    }
}
