package shoppingcart.overseas

/** The checkout's overseas shipping footer, the dialog helper a [app.shoppingcart.checkout.ShoppingCartCheckView] gives; nothing calls its members. */
class OverseaShippingFooter
