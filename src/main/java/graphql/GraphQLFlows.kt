/*
 * Both public functions delegate to one generic builder, so the two queries differ only in their
 * data types. Nothing runs until a collector starts.
 */
package graphql

import app.api2.GraphqlFlowHelper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import com.torlanix.graphql.api.telreMex.Android_getSalePageCategoryListWithCMSQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** GraphQL queries as cold flows: each collection sends the query once and emits its response. */
object GraphQLFlows {
    fun salePageCategoryListFlow(query: Android_getSalePageCategoryListWithCMSQuery): Flow<Response<Android_getSalePageCategoryListWithCMSQuery.Data>> =
        queryFlow(query)

    fun searchFiltersFlow(query: Android_searchFiltersQuery): Flow<Response<Android_searchFiltersQuery.Data>> = queryFlow(query)

    private fun <D : Operation.Data> queryFlow(query: GraphqlQuery<D>): Flow<Response<D>> = flow {
        // The !! makes a null result from execute throw NullPointerException inside the flow,
        // reaching the collector instead of emitting null.
        emit(GraphqlFlowHelper.execute(query)!!)
    }
}
