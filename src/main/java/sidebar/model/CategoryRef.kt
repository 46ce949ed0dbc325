package sidebar.model

/** A category of the multi-layer side menu: its id, its name and its sub-categories. */
data class CategoryRef(val id: Int, val name: String, val children: List<CategoryRef> = emptyList())
