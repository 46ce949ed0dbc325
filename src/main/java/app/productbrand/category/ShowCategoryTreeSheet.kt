/*
 * Opens the category tree bottom sheet with the selected category id and a title, and routes each
 * pick through CategorySelectListener.
 */
package app.productbrand.category

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.launch.StringIds
import app.productbrand.category.state.CategoryTreeFilterState
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment
import com.torlanix.categorytree.multilayer.CategoryTreeItem

internal class ShowCategoryTreeSheet(
    private val activity: AppCompatActivity,
    private val onSelected: (CategoryTreeItem) -> Unit,
    private val state: CategoryTreeFilterState,
) : () -> Unit {
    override fun invoke() {
        CategoryTreeBottomSheetDialogFragment().apply {
            // The listener runs the caller's callback, then records the picked id in the same
            // state the sheet's selected id came from.
            categorySelectListener = CategorySelectListener(
                onSelected = onSelected,
                state = state,
            )
            arguments = Bundle().apply {
                putInt(
                    "key.category.tree.selected.id",
                    state.selectedCategoryId.value,
                )
                // The activity reference is qualified because a bare activity inside the
                // fragment's apply block would mean the fragment's own activity, which is not yet
                // attached.
                putString(
                    "key.category.tree.title",
                    this@ShowCategoryTreeSheet.activity.getString(StringIds.sale_category_title),
                )
            }
        }.show(activity.supportFragmentManager, "CategoryTree")
    }
}
