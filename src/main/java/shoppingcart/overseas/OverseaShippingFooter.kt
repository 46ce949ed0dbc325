package shoppingcart.overseas

/** The checkout's overseas shipping footer, the dialog helper a [app.shoppingcart.checkout.ShoppingCartCheckView] gives; the first commit calls none of its members. */
class OverseaShippingFooter
