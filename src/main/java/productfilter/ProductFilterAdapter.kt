/*
 * RecyclerView adapter for the product filter panel. Each item's viewType picks a holder class and
 * layout, and every holder is bound through the common FilterViewHolder bind. DiffCalculateLambda
 * replaces the items list, and FunctionObserver lets a LiveData observation drive that
 * replacement.
 */
package productfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.launch.ContentLayoutIds
import filterholder.FilterPriceRangeViewHolder
import filterholder.FilterShowMoreViewHolder
import filterholder.FilterTagGroupHolder
import filterholder.FilterTagGroupViewHolder
import filterholder.FilterViewHolder
import filterlistener.ProductFilterListener
import filtermodel.FilterItemModel
import kotlin.jvm.internal.FunctionAdapter

class ProductFilterAdapter(listener: ProductFilterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored under the nested FilterListener type and shared by the tag-group and show-more
     * holders.
     */
    private val listener: FilterListener = listener

    var items: List<FilterItemModel> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Types 0 and 1 inflate the same tag-group layout but wrap it in different holder
            // classes.
            0 -> {
                val view = layoutInflater.inflate(
                    app.launch.ContentLayoutIds.product_filter_tag_group_layout,
                    parent,
                    false
                )
                FilterTagGroupHolder(view, listener)
            }

            1 -> {
                val view = layoutInflater.inflate(
                    ContentLayoutIds.product_filter_tag_group_layout,
                    parent,
                    false
                )
                FilterTagGroupViewHolder(view, listener)
            }

            2 -> {
                val view = layoutInflater.inflate(
                    ContentLayoutIds.product_filter_price_range_layout,
                    parent,
                    false
                )
                // The price-range holder gets no listener.
                FilterPriceRangeViewHolder(view)
            }

            3 -> {
                val view = layoutInflater.inflate(
                    ContentLayoutIds.product_filter_show_more_group_layout,
                    parent,
                    false
                )
                FilterShowMoreViewHolder(view, listener)
            }

            else -> {
                // Unknown view types get an empty placeholder View instead of throwing.
                val v = View(parent.context)
                FilterViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every created holder is assumed to be a FilterViewHolder; any other class would throw
        // ClassCastException here.
        val filterHolder = holder as FilterViewHolder
        val uiModel = items[position]
        filterHolder.bind(uiModel)
    }


    /**
     * Callbacks for selecting a value under a filter key, updating a key's display value and
     * removing a key.
     */
    interface FilterListener {
        fun onSelect(key: String, value: String, displayValue: String, isCheck: Boolean)
        fun onUpdate(key: String, displayValue: String)
        fun onRemove(key: String)
    }

    /**
     * Adapts DiffCalculateLambda to a LiveData Observer, so each emitted list is diffed into the
     * adapter.
     */
    class FunctionObserver(private val function: DiffCalculateLambda) : Observer<List<FilterItemModel>>, FunctionAdapter {
        override fun onChanged(t: List<FilterItemModel>) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two observers are equal when both are FunctionAdapter observers wrapping an equal
         * function. A new wrapper around the same lambda therefore matches an earlier one, for
         * example when an observer is removed.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }

            return function == other.functionDelegate
        }

        override fun hashCode(): Int {
            // Hashes the wrapped function so that hashCode stays consistent with equals.
            return function.hashCode()
        }
    }
}
