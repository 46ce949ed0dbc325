/*
 * Pairs a path with a possibly null mapped value and optional index.
 */
package com.quasatra.app.morpheus.core.datastore

import mapping.MappedResult

data class DataStoreValueType(
    val path: String,
    val value: MappedResult?,
    val index: Int? = null,
)
