/*
 * Wraps a lambda in a function class; invoking it runs the action.
 */
package app.wallet.ui

internal class DelegatingAction(private val action: () -> Unit): () -> Unit {
    override fun invoke() { action() }
}
