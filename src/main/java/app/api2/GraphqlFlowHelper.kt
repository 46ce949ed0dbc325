package app.api2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.GraphqlClient
import com.torlanix.graphql.api.GraphqlQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** Runs GraphQL queries through [GraphqlClient] off the main thread, for coroutine callers. */
object GraphqlFlowHelper {
    suspend fun <D : Operation.Data> execute(query: GraphqlQuery<D>): Response<D>? =
        withContext(Dispatchers.IO) { GraphqlClient.execute(query) }

    suspend fun <D : Operation.Data> executeQuery(query: GraphqlQuery<D>): Response<D>? = execute(query)

    suspend fun <D : Operation.Data> executeQueryV2(query: GraphqlQuery<D>): Response<D>? = execute(query)

    suspend fun <D : Operation.Data> fetch(query: GraphqlQuery<D>): Response<D>? = execute(query)

    /** One response of [query] as a flow, run when collected. */
    fun <D : Operation.Data> toFlow(query: GraphqlQuery<D>): kotlinx.coroutines.flow.Flow<Response<*>> =
        kotlinx.coroutines.flow.flow { emit(GraphqlClient.execute(query)) }

    /** One response of [query] (its data and errors) as a flow, run off the main thread when collected. */
    fun <D : Operation.Data> queryFlow(query: GraphqlQuery<D>): kotlinx.coroutines.flow.Flow<Response<D>> =
        kotlinx.coroutines.flow.flow { emit(GraphqlClient.execute(query)) }
            .flowOn(Dispatchers.IO)

    fun <D : Operation.Data> query(query: GraphqlQuery<D>): kotlinx.coroutines.flow.Flow<Response<D>> = queryFlow(query)
}

suspend fun <D : Operation.Data> executeQuery(query: GraphqlQuery<D>): Response<D>? = GraphqlFlowHelper.execute(query)
