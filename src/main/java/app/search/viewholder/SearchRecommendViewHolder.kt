/*
 * Row for a code-text recommendation. A click forwards the bound item and its position to the
 * listener, the same way the keyword row does.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import com.torlanix.search.SearchAdapter
import ixrorix.filter.CodeTextFilterItem

class SearchRecommendViewHolder(view: View) :
    BaseViewHolder<CodeTextFilterItem>(view), View.OnClickListener {
    lateinit var title: TextView
    /**
     * Renamed JVM accessors avoid a signature clash with ViewHolder's final getPosition.
     */
    @get:JvmName("getRecommendPosition") @set:JvmName("setRecommendPosition")
    var position: Int = 0
    var listener: SearchAdapter.OnSearchItemClickListener? = null
    var item: CodeTextFilterItem? = null

    override fun onClick(v: View) {
        // Throws if clicked before item is assigned.
        listener?.onItemClick(item!!, position)
    }
}
