package navigation

import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.navigationpage.NavigationPageFragment
import sidebar.SidebarAdapter
import sidebar.SidebarScrollState

/** When the list gets its rows, shows them where the member left them, with the row they chose still marked. */
internal class SidebarLoadCallback(private val fragment: NavigationPageFragment) : SidebarAdapter.SidebarLoaderListener {
    override fun onLoaded() {
        val list = fragment.binding.recyclerView
        val count = list.adapter?.itemCount ?: 0
        if (SidebarScrollState.selectedPosition in 0 until count) SidebarAdapter.selectedPosition = SidebarScrollState.selectedPosition
        if (SidebarScrollState.firstVisiblePosition in 1 until count) {
            (list.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(SidebarScrollState.firstVisiblePosition, SidebarScrollState.firstVisibleOffset)
        }
    }
}
