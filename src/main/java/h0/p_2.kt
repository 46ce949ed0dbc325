package h0

import com.apollographql.apollo.api.Error

/** A GraphQL operation response: its data [b] and its errors [c]. */
class p_2<T>(@JvmField val b: T?, @JvmField val c: List<Error>?) {
    /** Whether the response carries any error. */
    fun a(): Boolean = !c.isNullOrEmpty()
}
