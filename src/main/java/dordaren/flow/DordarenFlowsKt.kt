package dordaren.flow

import h0.p_2
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Maps each response of the flow to its data and errors.
 */
fun Flow<p_2<*>>.toDordarenResponseFlow(): DordarenResponseFlow {
    return DordarenResponseFlow(this)
}

fun <T> Flowable<p_2<T>>.toDordarenResultFlowable(): Flowable<DordarenResult<T>> {
    // The mapper is untyped; the cast holds because it copies b unchanged into data.
    @Suppress("UNCHECKED_CAST")
    return this.map(DordarenResultMapper as (p_2<T>) -> DordarenResult<T>)
}
