/*
 * Converts a ViewMode into the matching DisplayMode and applies it to the fragment, so the tag
 * category list changes its layout.
 */
package app.category.tagcategory

import app.navigation.ViewMode
import app.promotion.DisplayMode
import com.torlanix.category.tagcategory.TagCategoryFragment

class DisplayModeLambda(private val fragment: TagCategoryFragment): (ViewMode?) -> Unit {
    override fun invoke(viewMode: ViewMode?) {
        // LARGE, GRID and LIST each map to the DisplayMode of the same name; a null or any other
        // mode leaves the display unchanged.
        when (viewMode) {
            ViewMode.LARGE -> fragment.switchDisplayMode(DisplayMode.LARGE)
            ViewMode.GRID -> fragment.switchDisplayMode(DisplayMode.GRID)
            ViewMode.LIST -> fragment.switchDisplayMode(DisplayMode.LIST)
            else -> {}
        }
    }
}
