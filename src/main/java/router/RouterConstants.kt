package router

/** Scopes of route destinations. */
object RouterConstants {
    const val routingExternal = "external"
}
