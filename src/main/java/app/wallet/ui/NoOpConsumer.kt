/*
 * Error-result callback that ignores its input; the companion keeps a shared instance.
 */
package app.wallet.ui

private class NoOpConsumer : (WalletErrorResult<*>) -> Unit {
    override fun invoke(result: WalletErrorResult<*>) {
    }

    companion object {
        val instance = NoOpConsumer()
    }
}
