package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.MyTelriNexDetailV2Fragment

/**
 * Binds the MyTelriNexDetailV2Fragment class name to its V2 route spec.
 */
internal val registerMyTelriNexDetailV2Fragment: RouteDestinationBuilder.() -> Unit = {
    MyTelriNexDetailV2Fragment::class.java.name bind MyTelriNexDetailV2FragmentRoute
}
