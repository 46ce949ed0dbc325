package navigation

import androidx.lifecycle.Observer
import com.torlanix.navigationpage.NavigationPageFragment
import sidebar.SidebarAdapter
import sidebaritem.PromotionTreeNode

/** Shows the view model's rows in the side menu's list. */
internal class SidebarItemsObserver(private val fragment: NavigationPageFragment) : Observer<MutableList<PromotionTreeNode>> {
    override fun onChanged(value: MutableList<PromotionTreeNode>) {
        (fragment.binding.recyclerView.adapter as? SidebarAdapter)?.setData(value)
    }
}
