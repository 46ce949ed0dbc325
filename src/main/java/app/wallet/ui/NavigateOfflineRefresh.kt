/*
 * Puts the offline refresh screen on the back stack, then asks the wallet's view model to refresh.
 */
package app.wallet.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.OfflineRefreshFragment
import com.garravio.sdk.wallet.WalletFragment

/**
 * Launches offline token refresh and updates wallet UI.
 */
class NavigateOfflineRefresh(
  private val wallet: WalletFragment,
) : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    NavigationHelper.navigate(
      activity = activity,
      fragment = OfflineRefreshFragment(),
      args = bundleOf(
        "passcode.destination" to "PayOfflineRefresh",
      ),
      navigationMode = NavigationType.AddStack,
    )
    // Issued in the same call right after navigate, on the view model found for the given wallet
    // fragment.
    WalletFragment.viewModelOf(wallet).refresh()
  }
}
