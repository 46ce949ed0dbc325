package registry

import resolver.DeepLinkResolver

/** Holds the resolver that turns links, push messages and layout entries into the screens they open. */
object DeepLinkRegistry {
    @JvmStatic
    var resolverHolder: DeepLinkResolver? = DeepLinkResolver()

    val resolver: DeepLinkResolver? get() = resolverHolder
}
