/*
 * Shows NavigationHelper's alert, called with no error argument, only when the activity's support
 * fragment manager reports an empty back stack.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object ExitWhenBackStackEmptyCheck : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // A count of 2, for example, skips the alert entirely.
        if (backStackEntryCount <= 0) {
            NavigationHelper.showAlert(activity)
        }
    }
}
