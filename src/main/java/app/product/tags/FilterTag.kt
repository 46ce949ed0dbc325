/*
 * Holds one filter tag's id, label and selection state for display.
 */
package app.product.tags

data class FilterTag(
    val tagId: String,
    val tagName: String,
    val isSelected: Boolean
)
