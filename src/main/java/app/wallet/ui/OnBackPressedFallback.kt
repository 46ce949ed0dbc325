/*
 * Dispatches a back press through the activity's OnBackPressedDispatcher, letting any enabled
 * registered callback handle it first.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object OnBackPressedFallback : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
