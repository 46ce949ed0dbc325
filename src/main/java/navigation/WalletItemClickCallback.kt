package navigation

import app.wallet.ActionEvent
import app.wallet.ActionListener
import com.torlanix.navigationpage.NavigationPageFragment

/** Hands the wallet items tapped on the side menu's top bar to the page's wallet. */
internal class WalletItemClickCallback(private val fragment: NavigationPageFragment) : ActionListener {
    override fun onAction(action: ActionEvent) {
        fragment.sidebarLifecycleObserver.dispatch(action)
    }
}
