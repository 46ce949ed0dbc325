package app.wallet.ui

/**
 * Ignores int callback payloads.
 */
object IgnoreIntLambda : (Int) -> Unit {
  /**
   * Ignores callback values.
   */
  override fun invoke(index: Int) {
  }
}
