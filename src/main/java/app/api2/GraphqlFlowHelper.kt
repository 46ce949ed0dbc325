package app.api2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.GraphqlClient
import com.torlanix.graphql.api.GraphqlQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs GraphQL queries through [GraphqlClient] off the main thread, for coroutine callers. */
object GraphqlFlowHelper {
    suspend fun <D : Operation.Data> execute(query: GraphqlQuery<D>): Response<D>? =
        withContext(Dispatchers.IO) { GraphqlClient.execute(query) }

    suspend fun <D : Operation.Data> executeQuery(query: GraphqlQuery<D>): Response<D>? = execute(query)

    suspend fun <D : Operation.Data> executeQueryV2(query: GraphqlQuery<D>): Response<D>? = execute(query)
}
