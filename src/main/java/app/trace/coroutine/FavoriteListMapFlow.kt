package app.trace.coroutine

import com.torlanix.graphql.api.FavoriteListQuery
import app.favorite.FavoriteData
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each favorite list response to the list of favorite items.
class FavoriteListMapFlow(
    private val upstream: Flow<Response<FavoriteListQuery.Data>>,
) : Flow<List<FavoriteData>?> {
    /**
     * Each upstream response is converted by FavoriteListMapCollector and passed on once, in the
     * same order.
     */
    override suspend fun collect(collector: FlowCollector<List<FavoriteData>?>) {
        upstream.collect(FavoriteListMapCollector(collector))
    }
}
