package app.product.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.launch.ResourceIds
import app.launch.StringIds
import app.product.element.RelatedCategoryElement
import app.ui.holder.ItemViewHolder
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.product.secondscreen.ui.CategoryItemView

/**
 * ViewHolder for rendering related category lists.
 *
 * Displays related categories with the following features:
 * - Shows up to 2 categories inline
 * - "More" link to view additional categories in a bottom sheet
 * - Hides itself if no categories are present
 *
 * @property itemView The root view of the ViewHolder.
 */
class RelatedCategoryViewHolder(itemView: View) :
    ItemViewHolder<RelatedCategoryElement>(itemView) {

    // Lazily resolved subviews of this view holder (by resource id)
    private val title: TextView by lazy { itemView.requireViewById(ResourceIds.related_category_title) }
    /**
     * Views are found on first use, so bind must run on an inflated item view that contains these
     * ids.
     */
    private val categoryList: LinearLayout by lazy { itemView.requireViewById(ResourceIds.related_category_list) }
    private val moreTitle: View by lazy { itemView.requireViewById(ResourceIds.related_category_more_title) }
    private val moreArrow: View by lazy { itemView.requireViewById(ResourceIds.related_category_more_arrow) }

    /**
     * Binds a RelatedCategoryElement to this view holder.
     *
     * Logic:
     * - Hides the entire card if categories list is empty
     * - Shows up to 2 categories inline
     * - Shows "more" link if there are more than 2 categories
     * - Hides "more" link if there are 2 or fewer categories
     *
     * @param element The RelatedCategoryElement containing categories and position data.
     */
    override fun bind(element: RelatedCategoryElement) {
        // Clear any previously added item views before populating again
        categoryList.removeAllViews()

        // Early-out: if there are no categories, hide the whole related block
        if (element.categories.isEmpty()) {
            // A recycled holder hidden here is shown again when bound with categories.
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE

        // Set section title with the count of categories
        title.text = String.format(
            itemView.context.getString(StringIds.product_related_category),
            element.categories.size
        )

        // Decide how many items to show inline; if more than 2, we show "more" affordance
        val max = 2
        val shouldPopupMore = element.categories.size > max
        // subList is a view of the element's list, e.g. 5 categories render the first 2 and the
        // "more" link opens all 5.
        val topList = if (shouldPopupMore) element.categories.subList(0, max) else element.categories

        // Cache frequently used properties to reduce lookups
        val elementCategories = element.categories
        val elementPosition = element.position

        // Create and add each top category as a CategoryItemView
        addCategoryViews(elementPosition, topList)

        // Handle "more" control visibility and its click behavior
        moreTitle.apply {
            // Both branches set visibility and the arrow together because recycled holders keep
            // state from the previous bind.
            if (shouldPopupMore) {
                // Show the label + arrow
                visibility = View.VISIBLE
                moreArrow.visibility = View.VISIBLE
                // On click, open a bottom sheet with the full list
                setOnClickListener(
                    app.product.view.RelatedCategoryClickListener(
                        elementCategories,
                        elementPosition,
                        this@RelatedCategoryViewHolder
                    )
                )
            } else {
                // Hide the label + arrow if no extra items
                visibility = View.GONE
                moreArrow.visibility = View.GONE
            }
        }
    }

    /**
     * Creates and adds category views to the categoryList container.
     * Each category is represented by a CategoryItemView and bound with its data.
     *
     * @param elementPosition The position passed to each category view.
     * @param categories The list of categories to render.
     */
    private fun addCategoryViews(elementPosition: Int, categories: List<RelatedCategory>) {
        // Only the first item gets isFirst=true so it can be styled differently from the rest.
        categories.forEachIndexed { index: Int, category: RelatedCategory ->
            val view = CategoryItemView(itemView.context, null, 0)
            view.setData(elementPosition, category, index == 0) // isFirst=true for index 0
            categoryList.addView(view)
        }
    }
}
