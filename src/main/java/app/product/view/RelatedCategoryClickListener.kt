package app.product.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanix.data.bffmodel.salepage.RelatedCategory
import com.torlanix.product.relatedcategory.ProductRelatedCategoryBottomSheetFragment

/**
 * Click listener that shows a bottom sheet with all related categories.
 *
 * Opens a ProductRelatedCategoryBottomSheetFragment displaying all related categories
 * when the "more" link is clicked.
 *
 * @property list The complete list of related categories to display in the bottom sheet.
 * @property position The position handed to the bottom sheet.
 * @property holder The view holder containing the context for showing the bottom sheet.
 */
class RelatedCategoryClickListener(
    private val list: List<RelatedCategory>,
    private val position: Int,
    private val holder: RelatedCategoryViewHolder
) : View.OnClickListener {

    /**
     * The full list is copied into the sheet, not only the inline items; nothing is shown when the
     * view's context is not a FragmentActivity.
     */
    override fun onClick(view: View?) {
        val fragment = ProductRelatedCategoryBottomSheetFragment()
            .apply {
                categoryList.clear()
                categoryList.addAll(list)
                this.position = this@RelatedCategoryClickListener.position
            }
        val context = holder.itemView.context
        if (context is FragmentActivity) {
            fragment.show(
                context.supportFragmentManager,
                "ProductRelatedCategory"
            )
        }
    }
}
