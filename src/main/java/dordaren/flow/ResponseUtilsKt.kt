package dordaren.flow

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import io.reactivex.Flowable

/**
 * Returns the data of this response if it has data.
 *
 * @throws NullPointerException if no data is available.
 *
 * If data is available and errors are present, [onErrors] is called with the errors and the data.
 */
fun <T> Response<T>?.unwrapWithErrors(onErrors: ((List<Error>, T) -> Unit)?): T {
    // A null response is treated like a response without data.
    if (this == null) throw NullPointerException()
    val data = this.data ?: throw NullPointerException()
    // Only reached with non-null data, so onErrors never sees a null value.
    if (hasErrors()) {
        // Errors without a callback throw even though data exists.
        if (onErrors == null) throw RuntimeException()
        onErrors(errors ?: emptyList(), data)
    }
    return data
}

fun DordarenResponseFlow.mapErrorsFlow(
    onErrors: ((List<Error>, Any?) -> Unit)?,
): ErrorMappingFlow {
    return ErrorMappingFlow(this, onErrors)
}

fun <T> Flowable<DordarenResult<T>>.mapErrorsFlowable(onErrors: ((List<Error>, T?) -> Unit)? = null): Flowable<T> {
    // With a null callback, any error or null data makes the mapping throw.
    return map(ErrorCallbackLambda<T>(onErrors))
}
