/*
 * Maps the banner's DisplayMode to the ViewMode of the same name and assigns it to
 * viewModeLiveData through value, so it must run on the main thread.
 */
package app.category.tagcategory

import app.navigation.ViewMode
import app.promotion.DisplayMode
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.category.tagcategory.TagCategoryFragment

/**
 * Switches the product list layout when the display mode changes.
 */
class ViewModeChangeListener(private val fragment: TagCategoryFragment) : RadioBannerV2.OnModeChangeListener {

    override fun onViewModeChanged(displayMode: DisplayMode) {
        val viewModel = fragment.viewModel
        // Any DisplayMode other than LARGE, GRID or LIST takes the empty branch and leaves the
        // current view mode unchanged.
        when (displayMode) {
            DisplayMode.LARGE -> viewModel.viewModeLiveData.value = ViewMode.LARGE
            DisplayMode.GRID -> viewModel.viewModeLiveData.value = ViewMode.GRID
            DisplayMode.LIST -> viewModel.viewModeLiveData.value = ViewMode.LIST
            else -> {}
        }
    }
}
