/*
 * Shows the system error page on the given activity, passing SystemError, null and 6 to
 * NavigationHelper.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorPageType

internal object ActivitySystemErrorShower : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        NavigationHelper.showErrorPage(activity, ErrorPageType.SystemError, null, 6)
    }
}
