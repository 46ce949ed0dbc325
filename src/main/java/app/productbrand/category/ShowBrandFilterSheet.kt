/*
 * Shows the brand filter bottom sheet for one brand, passing it the brand's name, id and filter
 * state.
 */
package app.productbrand.category

import androidx.appcompat.app.AppCompatActivity
import app.productbrand.category.state.BrandFilterState
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment

internal class ShowBrandFilterSheet(
    private val brandName: String,
    private val brandId: Int,
    private val filterState: BrandFilterState,
    private val activity: AppCompatActivity,
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new sheet and shows it through the activity's fragment manager under
        // the tag filter.
        ProductBrandFilterBottomSheetDialogFragment(
            brandName = brandName,
            brandId = brandId,
            state = filterState,
        ).show(activity.supportFragmentManager, "filter")
    }
}
