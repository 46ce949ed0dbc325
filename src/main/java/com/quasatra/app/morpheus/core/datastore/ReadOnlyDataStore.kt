/*
 * Exposes a store's data, also as a string, and lets listeners subscribe to or unsubscribe from
 * individual paths.
 */
package com.quasatra.app.morpheus.core.datastore

import mapping.MappedResult

interface ReadOnlyDataStore {
    fun subscribe(
        path: String,
        listener: (dataStoreId: String) -> Unit,
        from: String
    )

    fun unsubscribe(path: String, listener: (dataStoreId: String) -> Unit)

    val data: MappedResult

    val dataString: String
}
