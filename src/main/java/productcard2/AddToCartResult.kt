package productcard2

/** Outcome of adding a card's product to the cart; an error carries the server's message. */
sealed class AddToCartResult {
    object AddToCartSuccess : AddToCartResult()
    data class AddToCartError(val message: String?) : AddToCartResult()
}
