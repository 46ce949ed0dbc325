/*
 * Opens the stored-value screen for a non-null action string, passing the action and a string
 * resource in a bundle, navigating in AddStack mode, then telling the wallet router to go home.
 */
package app.wallet.ui

import androidx.core.os.bundleOf
import com.garravio.sdk.wallet.StoredValueFragment
import com.garravio.sdk.wallet.WalletFragment2
import com.garravio.sdk.wallet.WalletRouter

private class StoredValueActionHandler(
    private val fragment: WalletFragment2
) : (String?) -> Unit {
    override fun invoke(action: String?) {
        // A null action returns early, so neither navigation nor the router call happens.
        if (action == null) return
        
        val activity = fragment.requireActivity()
        val storedValueFragment = StoredValueFragment()
        val bundle = bundleOf("param3" to action)
        bundle.putString("param2", fragment.getString(StringRes2.stored_value_action))
        NavigationHelper.navigate(
            activity,
            storedValueFragment,
            bundle,
            mode = NavigationMode.AddStack
        )
        (fragment.router.value as WalletRouter).navigateToHome()
    }
}
