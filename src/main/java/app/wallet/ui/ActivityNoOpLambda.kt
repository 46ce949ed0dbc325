/*
 * Callback that takes a FragmentActivity and does nothing with it.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object ActivityNoOpLambda : (FragmentActivity) -> Unit {
  override fun invoke(it: FragmentActivity) {
  }
}
