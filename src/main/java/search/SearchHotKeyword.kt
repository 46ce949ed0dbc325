package search

/** A keyword the shop's shoppers search most, and its rank. */
data class SearchHotKeyword(val keyword: String, val order: Int)
