/*
 * Suggestion row that registers itself as the click handler for its whole root view. Its title is
 * looked up at construction. Item and position are set at bind time and passed to the listener on
 * each click.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import com.torlanix.search.SearchAdapter
import ixrorix.filter.SearchSuggestItem

class SearchSuggestViewHolder(
    v: View,
    val listener: SearchAdapter.OnSearchItemClickListener?
) : BaseViewHolder<SearchSuggestItem>(v), View.OnClickListener {

    /**
     * Runs before the title lookup. This is harmless because onClick never touches title.
     */
    init {
        v.setOnClickListener(this)
    }

    val title: TextView = v.requireViewById<TextView>(ResourceIds.search_suggest_title)
    @get:JvmName("getSuggestPosition") @set:JvmName("setSuggestPosition")
    var position: Int = 0
    var item: SearchSuggestItem? = null

    override fun onClick(v: View?) {
        // Item is passed through as is, so the listener may get null if nothing was bound.
        listener?.onItemClick(item, position)
    }
}
