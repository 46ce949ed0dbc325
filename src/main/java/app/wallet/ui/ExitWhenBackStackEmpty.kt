/*
 * Checks the activity's fragment back stack and shows NavigationHelper's default alert when it is
 * empty.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

private object ExitWhenBackStackEmpty : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // With one or more entries, nothing happens.
        if (backStackEntryCount <= 0) {
            NavigationHelper.showAlert(activity)
        }
    }
}
