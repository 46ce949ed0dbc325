package payment

import shoppingcart.AddToShoppingCartMode

/** The add-to-cart mode of the product cards on a staff board work's detail page. */
class AddCreditCardFragment : AddToShoppingCartMode()
