package shoppingcart

/** How a product card's add-to-cart button adds its product; each kind of page has its own mode. */
open class AddToShoppingCartMode
