package ixrorix.filter

/** A section header of the search page (e.g. "recent searches"), type 4. */
class SearchHeaderItem(val title: String? = null, val isClearable: Boolean = false) : FilterItem {
    override val type: Int get() = 4
    override val data: Any? get() = title
}

/** A keyword suggested while typing, type 5. */
class SearchSuggestItem(val text: String? = null) : FilterItem {
    override val type: Int get() = 5
    override val data: Any? get() = text
}
