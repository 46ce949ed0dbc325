package ui

import com.torlanix.base.router.args.TelreMexFragmentArgs
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import com.torlanix.nineyirouter.Router
import sidebar.model.CategoryRef

/** Opens the products of the category the member chose in the second column. */
class FragmentProgressHandler(private val fragment: MultiLayerNavigationFragment) : (CategoryRef?) -> Unit {
    override fun invoke(category: CategoryRef?) {
        category ?: return
        Router.build("com.torlanix.base.router.args.TelreMexFragment", TelreMexFragmentArgs(category.id).toBundle())
            .navigate(fragment.context, null)
    }
}
