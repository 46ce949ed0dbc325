package search.result

/** A pay or shipping type as the search offers it: its code and its name. */
data class SearchTypeItem(val code: String?, val name: String?)
