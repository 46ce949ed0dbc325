/*
 * Sends a back press through the given activity's dispatcher when invoked.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object OnBackPressedLambda : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
  }
}
