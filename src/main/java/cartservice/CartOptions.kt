package cartservice

/** How the cart's buy-extra blocks show: whether they may and whether their cards offer add-to-cart. */
class CartOptions(
    @JvmField val shouldShow: Boolean = true,
    @JvmField val isAddToCartVisible: Boolean = true,
)
