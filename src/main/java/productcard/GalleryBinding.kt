package productcard

/** How many of a product card's item are in the shopping cart. */
data class GalleryBinding(val quantity: Int)
