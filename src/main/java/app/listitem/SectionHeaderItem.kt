/*
 * A view type 2 item that holds an int and a placeholder ProductItemData.
 */
package app.listitem

import productitem.ProductItemData

class SectionHeaderItem(val value: Int) : ListItem<ProductItemData> {
    val data = ProductItemData(isPlaceholder = true)

    override val type: Int
        get() = 2
}
