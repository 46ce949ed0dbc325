/*
 * Shows a product tag group row: its title, and its tags as chips through FilterTagAdapter. A chip
 * tap reports the group id, the tag's id and name, and the negation of the tag's current
 * selection.
 */
package filterholder

import android.view.View
import android.widget.TextView
import app.product.tags.FilterTagAdapter
import com.google.android.material.chip.ChipGroup
import com.torlanix.R
import filtermodel.FilterItemModel
import productfilter.ProductFilterAdapter

/** A product tag group: its name and a chip per key, which toggles the key. */
class FilterTagGroupViewHolder(view: View, private val listener: ProductFilterAdapter.FilterListener) : FilterViewHolder(view) {
    private val title: TextView = view.requireViewById(R.id.product_filter_group_title)
    private val chips = FilterTagAdapter(view.requireViewById<ChipGroup>(R.id.product_filter_group_chips))

    override fun bind(item: FilterItemModel) {
        item as FilterItemModel.TagGroup
        title.text = item.title
        // Reassigned on each bind so that a recycled row reports the group it now shows.
        chips.onTagSelected = { tag -> listener.onSelect(item.groupId, tag.tagId, tag.tagName, !tag.isSelected) }
        chips.submitTags(item.tags)
    }
}
