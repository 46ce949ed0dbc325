/*
 * Unwraps a result flow to bare data. Any result that has errors or no data is first passed to the
 * optional transform. If no transform is set, that result makes the collection fail.
 */
package dordaren.flow

import com.apollographql.apollo.api.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorMappingFlow(
    private val source: DordarenResponseFlow,
    private val transform: ((List<Error>, Any?) -> Unit)?,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ErrorMappingCollector(collector, transform))
    }

    private class ErrorMappingCollector(
        private val collector: FlowCollector<Any>,
        private val transform: ((List<Error>, Any?) -> Unit)?,
    ) : FlowCollector<DordarenResult<Any?>> {
        override suspend fun emit(value: DordarenResult<Any?>) {
            val data = value.data
            val errors = value.errors
            // Errors or missing data must be handled by the transform, so a missing transform is an error
            if (errors.isNotEmpty() || data == null) {
                transform?.invoke(errors, data) ?: throw RuntimeException()
            }
            // Data that came with errors is still emitted once the transform has returned. Null
            // data ends in a NullPointerException here.
            collector.emit(data!!)
        }
    }
}
