/*
 * Pulls each suggestion's termText from the response; any missing level yields an empty list.
 */
package search

import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery.Data

object SuggestKeywordMapper : (Data) -> List<String?> {

    override fun invoke(data: Data): List<String?> {
        return data.search?.suggestKeyword?.suggestKeywords?.map { it.termText } ?: emptyList()
    }
}
