package productinfo

/** A brand related to a sale page: its tag key (the brand page id) and display name. */
data class BrandItem(val id: String, val name: String)
