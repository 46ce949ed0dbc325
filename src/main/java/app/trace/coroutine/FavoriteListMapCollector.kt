package app.trace.coroutine

import com.torlanix.graphql.api.FavoriteListQuery
import app.favorite.FavoriteData
import h0.p_2
import kotlinx.coroutines.flow.FlowCollector

class FavoriteListMapCollector(
    private val collector: FlowCollector<List<FavoriteData>?>,
) : FlowCollector<p_2<FavoriteListQuery.Data>> {
    override suspend fun emit(value: p_2<FavoriteListQuery.Data>) {
        // Null entries are dropped; a missing data object or favorite list gives null instead of
        // an empty list.
        val favoriteList = value.b?.favorite?.let { it.filterNotNull() }
        val mapped = favoriteList?.let { FavoriteData.FavoriteDataMapper.fromFavoriteList(it) }
        // A null result is still emitted so the downstream collector runs once per response.
        collector.emit(mapped)
    }
}
