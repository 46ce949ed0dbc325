package response

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** The names some GraphQL mappers use for Apollo's response reader and field mapper. */
typealias BarcodeScannerViewModel = ResponseReader
typealias LoginPresenter = ResponseFieldMapper<Any>
