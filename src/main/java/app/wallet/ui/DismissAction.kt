/*
 * Function object that runs the wrapped action on each invoke, here as a click handler.
 */
package app.wallet.ui

class DismissAction(
    private val action: () -> Unit
) : (() -> Unit) {

    override fun invoke() {
        action()
    }
}
