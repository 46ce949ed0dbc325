package dordaren.flow

import com.apollographql.apollo.api.Error
import kotlin.jvm.JvmOverloads

/**
 * A helper type used to inline the response [data] and the [errors] present in it.
 */
class DordarenResult<T>
/**
 * Errors is never null here; an empty list means no errors.
 */
@JvmOverloads constructor(
    @JvmField val data: T?,
    @JvmField val errors: List<Error>,
)
