/*
 * Holds one subcategory entry, whose displayName defaults to categoryName when not given.
 */
package app.salepage.subcategory

data class SubCategoryWrapper(
    val categoryId: Int,
    val categoryName: String,
    val isSelected: Boolean,
    val displayName: String = categoryName,
)
