package dordaren.flow

import h0.p_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a flow of raw responses into results, one result per response, in order.
 */
class DordarenResponseFlow(
    private val source: Flow<p_2<*>>,
) : Flow<DordarenResult<Any?>> {
    override suspend fun collect(collector: FlowCollector<DordarenResult<Any?>>) {
        source.collect(DordarenResponseCollector(collector))
    }

    private class DordarenResponseCollector(
        private val collector: FlowCollector<DordarenResult<Any?>>,
    ) : FlowCollector<p_2<*>> {
        override suspend fun emit(value: p_2<*>) {
            // A null error list becomes empty, so downstream checks can use isNotEmpty alone.
            collector.emit(DordarenResult(value.b, value.c ?: emptyList()))
        }
    }
}
