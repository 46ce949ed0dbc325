package dordaren.flow

import com.apollographql.apollo.api.Response
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Maps each response of the flow to its data and errors.
 */
fun Flow<Response<*>>.toDordarenResponseFlow(): DordarenResponseFlow {
    return DordarenResponseFlow(this)
}

fun <T> Flowable<Response<T>>.toDordarenResultFlowable(): Flowable<DordarenResult<T>> {
    // The mapper is untyped; the cast holds because it copies the response's data unchanged.
    @Suppress("UNCHECKED_CAST")
    return this.map(DordarenResultMapper as (Response<T>) -> DordarenResult<T>)
}
