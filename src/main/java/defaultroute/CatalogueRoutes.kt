package defaultroute

/** Route keys of the catalogue screens registered by DefaultRouteAtlas. */
object CatalogueRoutes {
    const val searchPage = "com.torlanix.base.router.args.SearchPageFragment"
    /** Takes the tag ids as argument "tagIds" (comma-separated). */
    const val tagCategory = "com.torlanix.base.router.args.TagCategoryFragment"
}
