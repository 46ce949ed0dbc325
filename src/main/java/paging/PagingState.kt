package paging

/** Where a paged list stands: the start and end index of the page loaded last, and where the next page starts (-1: none). */
data class PagingState(
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val nextIndex: Int = 0,
)
