package productitem

/** The data of a product list's item; a placeholder item holds no product. */
class ProductItemData(val isPlaceholder: Boolean = false)
