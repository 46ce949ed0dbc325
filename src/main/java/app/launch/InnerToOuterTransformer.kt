package app.launch

import com.torlanix.nineyirouter.RouteMeta

/**
 * Turns a route shown inside a content holder into one opened on its own, carrying the same
 * arguments, for when an interceptor takes it out of the holder (e.g. to log in first).
 */
class InnerToOuterTransformer : (RouteMeta) -> RouteMeta {
    override fun invoke(meta: RouteMeta): RouteMeta = RouteMeta(meta.destination).apply { arguments = meta.extras }

    companion object {
        val instance = InnerToOuterTransformer()
    }
}
