package salepage

import productcard.ProductCardEntity

/** A CMS product module's card: its product ([productCard], none while it has no product) and its place in the module. */
data class SalePageData(val productCard: ProductCardEntity?, val position: Int)
