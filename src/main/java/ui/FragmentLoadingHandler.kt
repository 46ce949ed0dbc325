package ui

import app.navigation.ui.ContextMessageSender
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

/** The multi-layer side menu's handler of the app link made for sharing: sends it as a message. */
class FragmentLoadingHandler(private val fragment: MultiLayerNavigationFragment) : (String?) -> Unit {
    override fun invoke(link: String?) = ContextMessageSender(fragment).invoke(link)
}
