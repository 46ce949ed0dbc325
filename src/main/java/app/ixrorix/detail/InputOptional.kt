package app.ixrorix.detail

import com.apollographql.apollo.api.Input

/** A defined (sent) GraphQL input; the detail repo calls Input.optional by this name. */
internal fun <V> Input.Companion.b(value: V): Input<V> = Input.optional(value)
