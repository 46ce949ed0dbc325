/*
 * Function object that forwards each call to the wrapped debug callback.
 */
package app.shoppingcart.ui

class DebugClickAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
