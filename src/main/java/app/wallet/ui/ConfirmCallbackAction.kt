/*
 * Function object that runs the given callback on every invoke.
 */
package app.wallet.ui

class ConfirmCallbackAction(
    private val callback: () -> Unit
) : (() -> Unit) {

    override fun invoke() {
        callback()
    }
}
