/*
 * Routes a click to one of three actions chosen by actionId, casting target to the type that
 * action needs.
 */
package app.ui.click

import android.view.View
import com.torlanix.main.WelcomeOfflineView
import com.torlanix.trace.backinstock.BackInStockFragment
import com.garravio.sdk.wallet.OpenInstalmentFragment
import navigation.CouponStoreNavigator

class ActionClickListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 relaunches the app, 1 opens the store list, and any other id goes back. A target of
        // the wrong type throws ClassCastException.
        when (actionId) {
            // Does nothing when the reLaunchApp callback is null.
            0 -> (target as WelcomeOfflineView).reLaunchApp?.invoke()
            1 -> CouponStoreNavigator.toStoreList()
                .navigate((target as BackInStockFragment).requireActivity(), null)
            else -> (target as OpenInstalmentFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
