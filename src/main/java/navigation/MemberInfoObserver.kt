package navigation

import androidx.lifecycle.Observer
import com.torlanix.navigationpage.NavigationPageFragment
import sidebar.SidebarAdapter

/** Redraws the referee row once the shop's referee setting says whether it needs a logged-in member. */
internal class MemberInfoObserver(private val fragment: NavigationPageFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        (fragment.binding.recyclerView.adapter as? SidebarAdapter)?.notifyDataSetChanged()
    }
}
