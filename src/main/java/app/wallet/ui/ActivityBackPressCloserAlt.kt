/*
 * Simulates a back press on the given activity through its onBackPressedDispatcher.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object ActivityBackPressCloserAlt : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
