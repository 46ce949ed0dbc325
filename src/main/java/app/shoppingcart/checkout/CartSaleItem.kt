package app.shoppingcart.checkout

/** A sale row of the cart that [ShoppingCartCheckView.showSaleItem] shows; the first commit reads none of its members. */
class CartSaleItem
