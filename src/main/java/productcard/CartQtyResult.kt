/*
 * Outcome of a cart quantity change: success, failure, or a warning carrying item values.
 */
package productcard

sealed class CartQtyResult {
    object Success : CartQtyResult()
    data class Failed(val message: String) : CartQtyResult()
    data class Warning(val salePageId: Int, val qty: Int, val message: String) : CartQtyResult()
}
