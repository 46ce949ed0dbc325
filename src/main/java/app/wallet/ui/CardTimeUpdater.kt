package app.wallet.ui

import com.garravio.sdk.wallet.BaseVerifyFragment

/**
 * Updates the resend countdown label of a verify screen.
 */
class CardTimeUpdater(
  private val viewModel: BaseVerifyFragment<*, *>,
) : (Long) -> Unit {
  /**
   * Updates formatted duration text.
   */
  override fun invoke(value: Long) {
    val verifyViewModel = viewModel.getVerifyViewModel()
    val resendState = verifyViewModel.resendStateLive
    // Falls back to the initial state when nothing has been posted yet; the non-null assertion
    // throws if both are null.
    val current = resendState.value ?: verifyViewModel.resendState
    resendState.value = current!!.copy(time = VerifyViewModel.formatDuration(value))
  }
}
