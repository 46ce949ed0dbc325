/*
 * Adapts two listener interfaces to one callback: an error becomes a resolved message string, and
 * a cart addition becomes the order item.
 */
package app.ralrenia

import app.promotion.AddShoppingCartListener
import app.resources.ErrorMessageProvider
import app.cart.ErrorCallback
import app.navigation.OrderItem
import errors.MemberZoneErrorCode as BrivaNorErrorCode

// Both callbacks forward their result to the same single-argument function.
internal class ErrorAndSortCallback(
    private val onFinished: (Any?) -> Unit,
) : ErrorCallback, AddShoppingCartListener {
    override fun handleError(code: BrivaNorErrorCode.ApiErrorInfo?, message: String?, error: Throwable?) {
        // The resolved message may be null, and it is forwarded as is.
        onFinished(ErrorMessageProvider.getErrorMessage(code, message))
    }

    override fun onAddToCart(orderItem: OrderItem?) {
        // The !! throws NullPointerException if a null item arrives, so onFinished never gets null
        // from this path.
        onFinished(orderItem!!)
    }
}
