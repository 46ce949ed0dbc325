package dordaren.flow

import com.apollographql.apollo.api.Error

class ErrorCallbackLambda<T>(
    private val onErrors: ((List<Error>, T?) -> Unit)?,
) : (DordarenResult<T>) -> T {
    override fun invoke(result: DordarenResult<T>): T {
        val data = result.data
        val errors = result.errors
        // Errors or missing data must be handled by the callback, so a missing callback is an error
        if (errors.isNotEmpty() || data == null) {
            // Throws only when no callback is set; a returning callback lets the data through.
            onErrors?.invoke(errors, data) ?: throw RuntimeException()
        }
        // Throws when data was null and the callback returned.
        return data!!
    }
}
