/*
 * Returns one fixed key for every category item, whatever its contents.
 */
package app.productbrand.category

import app.productbrand.category.state.CategoryItem

internal object AdsKeyFunction : (CategoryItem) -> String {
    override fun invoke(item: CategoryItem): String = "ads"
}
