package filterholder

import android.view.View
import filtermodel.FilterItemModel
import productfilter.ProductFilterAdapter

/** "Show more" under a product tag group: tapping it shows the rest of the group's keys. */
class FilterShowMoreViewHolder(view: View, private val listener: ProductFilterAdapter.FilterListener) : FilterViewHolder(view) {
    override fun bind(item: FilterItemModel) {
        item as FilterItemModel.ShowMore
        itemView.setOnClickListener { listener.onUpdate(item.groupId, "") }
    }
}
