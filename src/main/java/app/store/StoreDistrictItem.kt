/*
 * One district entry with its selection flag; toString prints itemId labelled as id.
 */
package app.store

data class StoreDistrictItem(
    val itemId: Int,
    val title: String,
    val isSelected: Boolean,
) {
    override fun toString(): String {
        return "StoreDistrictItem(id=$itemId, title=$title, isSelected=$isSelected)"
    }
}
