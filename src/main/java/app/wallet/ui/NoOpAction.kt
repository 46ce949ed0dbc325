/*
 * Function object that does nothing; NO_OP is one shared instance.
 */
package app.wallet.ui

class NoOpAction : (() -> Unit) {

    override fun invoke() {
        // No-op
    }

    companion object {
        val NO_OP = NoOpAction()
    }
}
