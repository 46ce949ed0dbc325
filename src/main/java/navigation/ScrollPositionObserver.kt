package navigation

import androidx.lifecycle.Observer
import app.event.ActionEvent
import com.torlanix.navigationpage.NavigationPageFragment

/**
 * Once the sections have loaded (their rows were inserted into the list in place), redraws the
 * list and shows the rows where the member left them.
 */
internal class ScrollPositionObserver(private val fragment: NavigationPageFragment) : Observer<ActionEvent<Boolean>> {
    override fun onChanged(value: ActionEvent<Boolean>) {
        value.getContentIfNotHandled() ?: return
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        SidebarLoadCallback(fragment).onLoaded()
    }
}
