package cart

/** A row of the shopping-cart sale-page list: the adapter lays it out by [viewType]. */
interface CartItemQuantity {
    val viewType: Int

    val spanSize: Int
        get() = 0

    val padding: Int
        get() = 0
}
