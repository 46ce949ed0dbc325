/*
 * A list item with a given view type; the shared placeholder instance uses 999.
 */
package coupon.list

class PlaceholderItem(
    viewType: Int
) : ListItem(viewType) {
    companion object {
        @JvmField
        val placeholder = PlaceholderItem(999)
    }
}
