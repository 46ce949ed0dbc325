package responseutil

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response

/**
 * The data of this GraphQL response. With errors, [onErrors] gets them and the data first (and may
 * throw); a response without data (or none at all) throws a NullPointerException.
 */
fun <T> Response<T>?.unwrapWithErrors(onErrors: (List<Error>, T?) -> Unit): T {
    if (this == null) throw NullPointerException()
    val errors = errors
    if (!errors.isNullOrEmpty()) onErrors(errors, data)
    return data ?: throw NullPointerException()
}
