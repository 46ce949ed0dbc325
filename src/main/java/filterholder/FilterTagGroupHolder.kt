package filterholder

import android.view.View
import android.widget.TextView
import app.product.tags.FilterTagAdapter
import com.google.android.material.chip.ChipGroup
import com.torlanix.R
import filtermodel.FilterItemModel
import productfilter.ProductFilterAdapter

/** A group of choices (pay or shipping types): its title and a chip per choice, which toggles it. */
class FilterTagGroupHolder(view: View, private val listener: ProductFilterAdapter.FilterListener) : FilterViewHolder(view) {
    private val title: TextView = view.requireViewById(R.id.product_filter_group_title)
    private val chips = FilterTagAdapter(view.requireViewById<ChipGroup>(R.id.product_filter_group_chips))

    override fun bind(item: FilterItemModel) {
        item as FilterItemModel.FilterGroup
        title.text = item.title
        chips.onTagSelected = { tag -> listener.onSelect(item.key, tag.tagId, tag.tagName, !tag.isSelected) }
        chips.submitTags(item.tags)
    }
}
