/*
 * Sends a back press through the given activity's back-pressed dispatcher.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object ActivityBackPressCloser : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
