package app.wallet.ui

/**
 * Wraps an action and runs it when invoked.
 */
class ActionAdapter(
  private val action: () -> Unit
) : () -> Unit {
  /**
   * Executes the wrapped action.
   */
  override fun invoke() {
    // Runs the wrapped action on each invocation, without guarding against repeated calls.
    action()
  }
}
