package search

/** Used as an onErrorReturn handler: a failed hot keyword request shows no hot keywords. */
object HotKeywordErrorFallback : (Throwable) -> List<SearchHotKeyword?> {
    override fun invoke(t: Throwable): List<SearchHotKeyword?> = emptyList()
}
