/*
 * Row for a keyword filter item. Binding sets the title, item, position and listener, and a click
 * hands the item and position to the listener.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import com.torlanix.search.SearchAdapter
import ixrorix.filter.SearchTextFilterItem

class SearchKeywordViewHolder(view: View) :
    BaseViewHolder<SearchTextFilterItem>(view), View.OnClickListener {
    lateinit var title: TextView
    /**
     * JvmName keeps these accessors from clashing with ViewHolder's own final getPosition method
     * on the JVM.
     */
    @get:JvmName("getKeywordPosition") @set:JvmName("setKeywordPosition")
    var position: Int = 0
    var listener: SearchAdapter.OnSearchItemClickListener? = null
    var item: SearchTextFilterItem? = null

    override fun onClick(v: View) {
        // Item must be set before a click arrives, or the !! throws.
        listener?.onItemClick(item!!, position)
    }
}
