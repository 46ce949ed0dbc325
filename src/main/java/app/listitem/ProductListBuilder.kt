/*
 * Appends product items to a shared list and inserts WrapperItem placeholders that carry the
 * section config. A placeholder goes before the section's first row and then after every interval
 * rows. spanOffset persists between addProducts calls, so a later batch continues the count from
 * where the previous one ended. sectionConfig and layoutType must be set before products are
 * added.
 */
package app.listitem

import app.promotion.DisplayMode
import app.promotion.SectionConfig

/**
 * 把商品陳列放入list的時候，可透過此判斷round time的方式，來產生placeholder
 */
class ProductListBuilder(dataHolderItems: ArrayList<ListItem<*>>) {

    val dataHolderItems: MutableList<ListItem<*>> = dataHolderItems

    var sectionConfig: SectionConfig? = null

    var placeholderItem: PlaceholderItem? = null

    /**
     * 使用何種layout，會影響到判斷是row or column
     */
    var layoutType: DisplayMode = DisplayMode.GRID
    // We need to calculate the offset of this section
    /**
     * 在該section上，陳列量的位移，每次插入placeholder後歸零
     */
    var spanOffset = 0

    /**
     * 新增陳列商品
     *
     * @param products 商品陳列量
     */
    fun addProducts(products: ArrayList<ProductItem>) {
        // Without a section config, products are appended as they are and no placeholder is
        // inserted.
        val currentSectionConfig = sectionConfig ?: run {
            dataHolderItems.addAll(products)
            return
        }

        // Placeholders are inserted only for placeholder sections or sections that have filter
        // items.
        if (currentSectionConfig.isPlaceholder ||
            currentSectionConfig.filterOptions.items.isNotEmpty()
        ) {
            val spanConfig = currentSectionConfig.spanConfig
            // A negative offset is treated as 0, so the first row starts at the top.
            val start = if (spanConfig.offset > -1) spanConfig.offset else 0
            // In GRID mode a row holds 2 items; every other mode holds 1.
            val spanCount = if (layoutType === DisplayMode.GRID) 2 else 1
            val startOffset = spanOffset
            // Once any WrapperItem is in the list, the first-row placeholder is not repeated and
            // rows are no longer counted relative to start.
            val hasPlaceholder = dataHolderItems.any { it is WrapperItem }
            products.forEachIndexed { index, product ->
                val firstRowOfSection = !hasPlaceholder && startOffset + index == start * spanCount

                val positionInSection = index + startOffset
                // Only the first item of a row gets a row index; the others get -1 and can never
                // trigger a placeholder. Example: GRID, start 1, interval 3, startOffset 0, no
                // wrapper yet: index 2 gives 2 == 1*2, so a first-row wrapper is added; index 8
                // gives position 4 and positionSec 3, and 3 % 3 == 0 adds another wrapper.
                val position = if (positionInSection % spanCount == 0) {
                    positionInSection / spanCount
                } else {
                    -1
                }
                val positionSec = if (hasPlaceholder) {
                    position
                } else {
                    position - start
                }
                // At ever last item we need to add a placeholder
                val roundBottomOfSection =
                    if (spanConfig.interval != -1 && positionSec > 0 && positionSec % spanConfig.interval == 0) {
                        true
                    } else {
                        false
                    }

                if (firstRowOfSection || roundBottomOfSection) {
                    dataHolderItems.add(WrapperItem(currentSectionConfig))
                    // In-batch positions come from startOffset + index, so this reset only affects
                    // where the next batch starts counting.
                    spanOffset = 0
                }
                dataHolderItems.add(product)
                spanOffset++
            }
        } else {
            // We don't want placeholder
            dataHolderItems.addAll(products)
        }
    }

}
