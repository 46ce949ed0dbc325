package response

import com.apollographql.apollo.api.Operation

/** A GraphQL response built by hand for [operation]: the data it answers with. */
class ApolloResponse<D>(builder: Builder<D>) {
    val operation: Operation<*, *, *> = builder.operation
    val data: D? = builder.data

    class Builder<D>(val operation: Operation<*, *, *>) {
        @JvmField var data: D? = null
    }

    object Factory {
        @JvmStatic fun <D> builder(operation: Operation<*, *, *>): Builder<D> = Builder(operation)
    }
}
