/*
 * A list item with a caller-chosen view type; the shared empty instance uses view type 2.
 */
package coupon.list

class EmptyItem(
    viewType: Int
) : ListItem(viewType) {
    companion object {
        @JvmField
        val empty = EmptyItem(2)
    }
}
