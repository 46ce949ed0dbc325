package app.shoppingcart.checkout

/** A sale row of the cart that [ShoppingCartCheckView.showSaleItem] shows; nothing reads its members. */
class CartSaleItem
