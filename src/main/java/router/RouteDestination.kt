/*
 * A route target whose arguments begin as an empty Bundle until a handler replaces them before
 * calling start.
 */
package router

import android.content.Context
import android.os.Bundle

abstract class RouteDestination {

    var arguments: Bundle = Bundle()

    abstract fun start(context: Context)
}
