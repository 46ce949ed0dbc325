/*
 * A singleton zero-argument callback whose invocation does nothing at all.
 */
package app.wallet.ui

private object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
