package search

import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery.Data

/** The hot keywords of a response in rank order; entries without a keyword are dropped. */
object HotKeywordMapper : (Data) -> List<SearchHotKeyword?> {
    override fun invoke(data: Data): List<SearchHotKeyword?> =
        data.search?.hotKeywords.orEmpty()
            .mapNotNull { hot -> hot?.keyword?.let { SearchHotKeyword(it, hot.order ?: 0) } }
            .sortedBy { it.order }
}
