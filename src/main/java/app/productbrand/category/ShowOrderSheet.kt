/*
 * Shows the sort order bottom sheet, enabling category sort from the selection check at open time,
 * and forwards picked order items.
 */
package app.productbrand.category

import androidx.appcompat.app.AppCompatActivity
import app.ralrenia.ErrorAndSortCallback
import app.navigation.OrderItem
import com.torlanix.category.CategoryLabel
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment

internal class ShowOrderSheet(
    private val hasSelection: () -> Boolean,
    private val activity: AppCompatActivity,
    private val categoryLabel: CategoryLabel,
    private val onSelected: (OrderItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        OrderBottomSheetDialogFragment(
            orderPage = 3,
            isCategorySortEnable = hasSelection.invoke(),
        ).apply {
            // Values that are not OrderItem are dropped without calling onSelected.
            listener = ErrorAndSortCallback { (it as? OrderItem)?.let(onSelected) }
            // The label is the one captured at construction and is not reread.
            orderType = categoryLabel.orderType
        }.show(activity.supportFragmentManager, "order")
    }
}
