/*
 * Shared zero-argument function that ignores every call, so it can serve as a do-nothing click
 * handler.
 */
package app.shoppingcart.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
