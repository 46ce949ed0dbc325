package ui

import action.ActivityConsumer
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

/** Opens the page the second column asks for. */
class FragmentConfirmHandler(private val fragment: MultiLayerNavigationFragment) : (ActivityConsumer?) -> Unit {
    override fun invoke(target: ActivityConsumer?) {
        target?.accept(fragment.activity)
    }
}
