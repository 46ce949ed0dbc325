/*
 * Stateless mapper from a response to a result, with null errors replaced by an empty list.
 */
package dordaren.flow

import com.apollographql.apollo.api.Response

object DordarenResultMapper : Function1<Response<*>, DordarenResult<*>> {
    override fun invoke(response: Response<*>): DordarenResult<*> {
        return DordarenResult(response.data, response.errors ?: emptyList())
    }
}
