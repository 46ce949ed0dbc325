package shoppingcart

/** The add-to-cart mode of a product card on the home page. */
class MainPageCartMode : AddToShoppingCartMode()

/** The add-to-cart mode of a product card on a hidden page. */
class HiddenPageCartMode : AddToShoppingCartMode()

/** The add-to-cart mode of a product card on a custom page. */
class CustomPageCartMode : AddToShoppingCartMode()
