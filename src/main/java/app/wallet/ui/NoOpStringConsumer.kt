package app.wallet.ui

/**
 * String callback that discards its argument and has no side effects.
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
