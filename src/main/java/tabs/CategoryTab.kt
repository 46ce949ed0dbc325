package tabs

/** One tab of a category list's tab row: a sibling category, selected when it is the one shown. */
data class CategoryTab(val name: String, val categoryId: Int, val isSelected: Boolean)
