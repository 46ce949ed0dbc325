/*
 * Holds the search header's title and clear-history views, looked up once when the holder is
 * built. The action listener starts as null and is set later.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import com.torlanix.search.SearchAdapter
import ixrorix.filter.SearchHeaderItem

class SearchHeaderViewHolder(v: View) : BaseViewHolder<SearchHeaderItem>(v) {
    val title: TextView = v.requireViewById<TextView>(ResourceIds.search_header_title)
    val clearHistory: TextView = v.requireViewById<TextView>(ResourceIds.clear_history)
    /**
     * Starts as null; whoever binds this holder has to assign it before header actions can reach
     * the adapter.
     */
    var listener: SearchAdapter.OnSearchActionListener? = null
}
