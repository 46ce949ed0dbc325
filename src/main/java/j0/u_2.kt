package j0

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/** Writes the fields of a GraphQL response object (shrunk form of Apollo's ResponseWriter). */
interface u_2 {
    /** Writes the items of a list field, one call per item, in order. */
    interface a_2 {
        fun a(value: Int?)
        fun b(value: String?)
        fun c(marshaller: ResponseFieldMarshaller?)
    }
}
