/*
 * Creates one product card view per call, picking the view type from the current display mode and
 * attaching a click listener that opens the sale page.
 */
package app.productbrand.category

import android.content.Context
import androidx.compose.runtime.State
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.productcard.view.ProductCardListView

internal class ProductCardViewFactory(
    private val context: Context,
    private val displayMode: State<ProductCardMode>,
) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        val mode = displayMode.value
        // A fresh listener is made for each view, and all of them are tied to the same context.
        val listener = ItemClickListener(context)
        return when (mode) {
            ProductCardMode.Grid -> ProductCardGridView(context).apply {
                itemViewClickListener = listener
                shouldShowSalePageGroup = true
            }
            ProductCardMode.List -> ProductCardListView(context).apply {
                itemViewClickListener = listener
            }
            // Big reuses the grid view but hides the sale page group that Grid shows.
            ProductCardMode.Big -> ProductCardGridView(context).apply {
                itemViewClickListener = listener
                shouldShowSalePageGroup = false
            }
        }
    }
}
