package paging

/** Paging of a search page as the server gives it: the page's length, the whole length and the next start (-1: no next page). */
data class SearchPaging(
    val length: Int = 0,
    val totalLength: Int = 0,
    val next: Int = -1,
)
