package app.wallet.ui

/**
 * No-argument action whose invocation returns Unit without doing anything.
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
