/*
 * Opens the system-error screen on the given activity through NavigationHelper, with a null third
 * argument.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorScreen

object ShowSystemErrorAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.showErrorScreen(activity, ErrorScreen.SystemError, null, 6)
}
