/*
 * Adapts a flow of favorite-list query responses into lists of FavoriteData, emitting null
 * downstream when the response has no data or no favorite list.
 */
package app.trace.coroutine

import com.torlanix.graphql.api.FavoriteListQuery
import app.favorite.FavoriteData
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.FlowCollector

class FavoriteListMapCollector(
    private val collector: FlowCollector<List<FavoriteData>?>,
) : FlowCollector<Response<FavoriteListQuery.Data>> {
    override suspend fun emit(value: Response<FavoriteListQuery.Data>) {
        // Null entries are dropped before mapping.
        val favoriteList = value.data?.favorite?.let { it.filterNotNull() }
        val mapped = favoriteList?.let { FavoriteData.FavoriteDataMapper.fromFavoriteList(it) }
        collector.emit(mapped)
    }
}
