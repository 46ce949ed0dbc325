package app.wallet.ui

/**
 * No-argument action that does nothing, for callers requiring a callback.
 */
object NoOpAction5 : () -> Unit {
    override fun invoke() = Unit
}
