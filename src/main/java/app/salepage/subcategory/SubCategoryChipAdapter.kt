/*
 * Keeps a ChipGroup's chip views in step with a list of sub-category wrappers, acting as
 * DiffUtil's ListUpdateCallback. Inserts inflate chips, removals delete views, and changes or
 * moves restyle them. items must already hold the new list when a callback arrives.
 * attachChipGroup switches the target group and rebuilds every chip from items.
 */
package app.salepage.subcategory

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.config.AppConfig2
import app.launch.ContentLayoutIds
import app.brivanor.viewholder.DispatchClickListener2
import res.ColorRes
import app.view.util.ThemeColorKey
import app.view.util.ThemeManager
import kotlin.jvm.internal.FunctionAdapter

internal class SubCategoryChipAdapter : ListUpdateCallback {
    /**
     * While false, applyChipStyle returns at once and changes no colors.
     */
    internal var tintEnabled = false
    internal var items: List<SubCategoryWrapper> = listOf()
    private var chipGroup: ChipGroup? = null
    internal var onChipSelected: ((Int) -> Unit)? = null

    /**
     * Clears the new group and inserts a chip for every item. Switching between the collapsed and
     * expanded groups therefore rebuilds the chips from the current list.
     */
    fun attachChipGroup(chipGroup: ChipGroup) {
        this.chipGroup = chipGroup
        chipGroup.removeAllViews()
        onInserted(0, items.size)
    }

    /**
     * Returns -1 when no item is selected.
     */
    fun findSelectedIndex(): Int {
        return items.indexOfFirst { it.isSelected }
    }

    private fun refreshChip(index: Int) {
        chipGroup?.getChildAt(index)?.let { chip ->
            if (chip is TextView) {
                applyChipStyle(chip, items[index].isSelected)
            }
        }
    }

    private fun applyChipStyle(chip: TextView, isSelected: Boolean) {
        if (tintEnabled.not()) return
        if (isSelected) {
            chip.background.setTint(
                chip.resources.getColor(
                    ColorRes.cms_color_black_20,
                    null
                )
            )
            chip.setTextColor(chip.context.getColor(ColorRes.cms_color_white))
        } else {
            chip.background.setTint(Color.parseColor("#ECECEC"))
            chip.setTextColor(chip.context.getColor(ColorRes.cms_color_black_40))
        }
    }

    /**
     * payload is ignored; each chip from position to position + count - 1 is restyled.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        repeat(count) {
            refreshChip(position + it)
        }
    }

    /**
     * With no chip group attached, nothing is added, but items[index] is still read, so items must
     * cover the whole range.
     */
    override fun onInserted(position: Int, count: Int) {
        repeat(count) {
            val index = position + it
            val subCategory = items[index]
            chipGroup?.let { chipGroup ->
                val chip = LayoutInflater.from(chipGroup.context)
                    .inflate(
                        ContentLayoutIds.salepage_category_chip, chipGroup,
                        false
                    ) as TextView
                applyChipStyle(chip, subCategory.isSelected)
                chip.text = subCategory.displayName

                // Any theme code other than px (ignoring case) sets the text color after
                // applyChipStyle, replacing its color.
                if (AppConfig2.getThemeCode().equals("px", true).not()) {
                    chip.setTextColor(
                        ThemeManager.getInstance()
                            .resolveColor(ColorRes.cms_color_black_20, ThemeColorKey.keyWordTagTextColor.name)
                    )
                }

                chip.setOnClickListener(DispatchClickListener2(1, this, subCategory))
                chipGroup.addView(chip, index)
            }
        }
    }

    /**
     * Restyles the chips at both positions; the views themselves are not reordered.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        refreshChip(fromPosition)
        refreshChip(toPosition)
    }

    /**
     * Removes from the highest index down so lower indices stay valid. For example, position 2
     * with count 3 removes 4, then 3, then 2.
     */
    override fun onRemoved(position: Int, count: Int) {
        ((position + count - 1) downTo position).forEach { index ->
            chipGroup?.removeViewAt(index)
        }
    }

    /**
     * Wraps a CategoryListObserver as a LiveData Observer. equals and hashCode follow the wrapped
     * observer, so wrappers around the same one compare equal.
     */
    internal class ObserverAdapter(
        private val function: CategoryListObserver,
    ) : Observer<List<SubCategoryWrapper>?>,
        FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: List<SubCategoryWrapper>?) {
            function.invoke(t!!)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
