package dordaren.flow

import h0.p_2

/**
 * Shared stateless mapper; a null error list becomes an empty list.
 */
object DordarenResultMapper : Function1<p_2<*>, DordarenResult<*>> {
    override fun invoke(response: p_2<*>): DordarenResult<*> {
        return DordarenResult(response.b, response.c ?: emptyList())
    }
}
