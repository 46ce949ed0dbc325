package search.result

/** What the search result page shows: loading, results, or nothing found. */
enum class SearchUiState { Loading, Results, Empty }
