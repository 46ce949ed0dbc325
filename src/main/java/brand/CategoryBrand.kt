package brand

/** A brand recommended under a category of the side menu: its title, picture URL and link. */
data class CategoryBrand(val title: String, val pictureUrl: String?, val link: String?)
