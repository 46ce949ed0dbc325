/*
 * Shows a list of FilterTag values as chips in a ChipGroup and reports taps to a callback.
 * submitTags diffs the incoming list against the current one with FilterTagDiffCallback, then
 * dispatches the changes so that only the affected chips are rebound through bindView.
 */
package app.product.tags

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.launch.ContentLayoutIds
import app.ui.common.ChipGroupAdapter
import app.view.util.ThemeManager
import com.google.android.material.chip.ChipGroup
import res.ColorRes

class FilterTagAdapter(chipGroup: ChipGroup) : ChipGroupAdapter(chipGroup) {

    /**
     * submitTags replaces this list as a whole, and bindView reads it by position.
     */
    private var tags: List<FilterTag> = emptyList()

    var onTagSelected: ((FilterTag) -> Unit)? = null

    override fun createView(inflater: LayoutInflater, parent: ChipGroup): View {
        return inflater.inflate(ContentLayoutIds.product_tag_chip, parent, false)
    }

    override fun bindView(position: Int, view: View) {
        if (view is TextView) {
            val tag = tags[position]
            if (tag.isSelected) {
                // Tints this chip's own background drawable with the theme's selected color.
                view.background.mutate().setTint(ThemeManager.instance().chipSelectedColor())
                view.setTextColor(ThemeManager.instance().chipSelectedTextColor())
            } else {
                // Removes any tint left on this view from an earlier selected binding.
                view.background.mutate().setTintList(null)
                view.setTextColor(view.context.getColor(ColorRes.cms_color_black))
            }

            view.text = tag.tagName
            // The click passes the tag captured at bind time. Nothing here flips isSelected, so a
            // new selection state only shows once a new list arrives through submitTags.
            view.setOnClickListener {
                onTagSelected?.invoke(tag)
            }
        }
    }

    fun submitTags(tags: List<FilterTag>) {
        val diff = DiffUtil.calculateDiff(FilterTagDiffCallback(this.tags, tags))
        this.tags = tags
        diff.dispatchUpdatesTo(this)
    }

}
