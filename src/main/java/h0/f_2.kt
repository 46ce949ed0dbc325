package h0

/** A GraphQL error entry of a response; the shrunk name for Apollo's Error. */
typealias f_2 = com.apollographql.apollo.api.Error
