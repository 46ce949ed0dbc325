/*
 * Outcome of adding to cart: success, or failure with a possibly empty message.
 */
package productcard

sealed class CartResult {
    object Success : CartResult()
    data class Failed(val message: String) : CartResult()
}
