/*
 * Zero-argument callback that does nothing when invoked.
 */
package app.wallet.ui

object NoOpAction4 : () -> Unit {
  override fun invoke() {
  }
}
