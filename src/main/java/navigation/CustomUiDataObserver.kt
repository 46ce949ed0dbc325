package navigation

import androidx.lifecycle.Observer
import app.event.ActionEvent
import com.torlanix.navigationpage.NavigationPageFragment

/** When the sidebar query has completed, redraws the rows it filled in. */
internal class CustomUiDataObserver(private val fragment: NavigationPageFragment) : Observer<ActionEvent<Boolean>> {
    override fun onChanged(value: ActionEvent<Boolean>) {
        value.getContentIfNotHandled() ?: return
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
