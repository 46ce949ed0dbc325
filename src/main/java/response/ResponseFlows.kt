package response

import com.apollographql.apollo.api.Response
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Turns a flow of GraphQL responses into a flow of their data. */
object ResponseFlows {
    /** A response with errors, or without data, fails the flow with the first error's message. */
    fun <D> mapData(responses: Flow<Response<D>>): Flow<D> = responses.map { response ->
        val errors = response.errors
        if (!errors.isNullOrEmpty()) throw IOException(errors.first().message)
        response.data ?: throw IOException("GraphQL ${response.operation.name().name()}: no data")
    }
}
