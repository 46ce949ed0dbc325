/*
 * Shows dropdown items as text rows and picks one of two row layouts by whether each item is
 * marked selected. getItemViewType turns isSelected into a view type, and onCreateViewHolder uses
 * that type to choose the layout and hands the click listener to the holder. onBindViewHolder
 * fills in the text and the click handler each time a row is bound.
 */
package app.shoppingcart.period

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dropdown.DropdownItem
import shoppingcart.R

internal class PeriodListAdapter(
    private val periodList: List<DropdownItem>,
    private val onPeriodSelectedListener: (DropdownItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return periodList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            periodList[position].isSelected -> VIEW_TYPE_SELECTED
            else -> VIEW_TYPE_UNSELECTED
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PeriodViewHolder.
        val periodViewHolder = holder as PeriodViewHolder
        val data = periodList[position]

        periodViewHolder.textView.text = data.text
        // The handler is set again on every bind, so a recycled row reports the item at its
        // current position and not the one it showed before.
        periodViewHolder.itemView.setOnClickListener {
            periodViewHolder.onPeriodSelectedListener(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = when (viewType) {
            VIEW_TYPE_SELECTED -> R.layout.shoppingcart_dropdown_dialog_list_item
            else -> R.layout.shoppingcart_dropdown_dialog_list_item_unselected
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(layoutId, parent, false)
        return PeriodViewHolder(view, onPeriodSelectedListener)
    }

    companion object {
        private const val VIEW_TYPE_UNSELECTED = 0
        private const val VIEW_TYPE_SELECTED = 1
    }
}
