package cart

import cartmode.AddShoppingCartMode

/** How a promotion item's add-to-cart button adds: one item, the SKU dialog opening when a SKU must be chosen. */
class ShoppingCartButtonMode : AddShoppingCartMode()
