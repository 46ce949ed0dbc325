package ui

import app.wallet.ActionEvent
import app.wallet.ActionListener
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

/** Hands the wallet items tapped on the menu's bars to the menu page's wallet. */
class FragmentSnackBarEventHandler(private val fragment: MultiLayerNavigationFragment) : ActionListener {
    override fun onAction(action: ActionEvent) {
        fragment.lifecycleBinder?.dispatch(action)
    }
}
