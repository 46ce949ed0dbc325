package cartmode

/** How an add-to-cart button adds: one item of the product, the SKU dialog opening when a SKU must be chosen. */
open class AddShoppingCartMode
