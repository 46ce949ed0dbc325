package app.productbrand.category.state

/** A banner of a brand page, shown above its products: a title, a picture and where it links to. */
data class CategoryItem(val title: String, val picUrl: String?, val link: String?)
