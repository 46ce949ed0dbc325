/*
 * Triggers the activity's OnBackPressedDispatcher, so enabled back callbacks run before the
 * default back behaviour.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object OnBackPressedHandler : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
