/*
 * Sends a back press through the given activity's dispatcher, like OnBackPressedLambda.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object OnBackPressedSecondLambda : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
  }
}
