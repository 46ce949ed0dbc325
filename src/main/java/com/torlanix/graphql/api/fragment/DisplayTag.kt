/*
 * Holds a tag's group and text; invoke reads both as optional strings through F, and marshaller
 * writes them back in the same F order.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.str

/** The displayTag fragment: a product card tag, its group and text. */
data class DisplayTag(val group: String?, val text: String?) {
    fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], group); w.writeString(F[1], text) }
    companion object {
        private val F = arrayOf(str("group"), str("text"))
        operator fun invoke(r: ResponseReader) = DisplayTag(r.readString(F[0]), r.readString(F[1]))
    }
}
