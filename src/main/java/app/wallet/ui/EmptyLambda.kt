/*
 * Single shared no-argument callable that does nothing when invoked.
 */
package app.wallet.ui

object EmptyLambda : Function0<Unit> {
    override fun invoke() {}
}
