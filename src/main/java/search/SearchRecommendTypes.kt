/*
 * Works out which search sections to recommend from app settings, recomputed each time types is
 * read.
 */
package search

import com.torlanix.base.config.AppConfig2
import searchsection.SearchSectionType

class SearchRecommendTypes {

    private val config = AppConfig2

    val types: List<SearchSectionType>
        get() {
            val recommend = config.appSettings.searchRecommendTypes
            val types =
                recommend.mapNotNull { SearchSectionType.from(it) }
            return if (types.isEmpty()) defaultTypes else types
        }

    companion object {
        private val defaultTypes : List<SearchSectionType> = listOf(
            SearchSectionType.DefaultFirst,
            SearchSectionType.DefaultSecond,
            SearchSectionType.DefaultThird,
            SearchSectionType.DefaultFourth
        )
    }
}
