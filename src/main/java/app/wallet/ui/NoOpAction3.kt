/*
 * Zero-argument callback object whose invoke does nothing and returns Unit.
 */
package app.wallet.ui

internal object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
