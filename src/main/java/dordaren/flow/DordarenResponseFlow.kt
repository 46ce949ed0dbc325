/*
 * Wraps a flow of responses so that each one reaches the collector as a result holding its data
 * and error list, converted as the source emits.
 */
package dordaren.flow

import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DordarenResponseFlow(
    private val source: Flow<Response<*>>,
) : Flow<DordarenResult<Any?>> {
    override suspend fun collect(collector: FlowCollector<DordarenResult<Any?>>) {
        source.collect(DordarenResponseCollector(collector))
    }

    private class DordarenResponseCollector(
        private val collector: FlowCollector<DordarenResult<Any?>>,
    ) : FlowCollector<Response<*>> {
        override suspend fun emit(value: Response<*>) {
            // A null error list becomes an empty one.
            collector.emit(DordarenResult(value.data, value.errors ?: emptyList()))
        }
    }
}
