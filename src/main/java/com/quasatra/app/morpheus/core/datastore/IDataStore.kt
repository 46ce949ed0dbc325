package com.quasatra.app.morpheus.core.datastore

import kotlinx.serialization.json.JsonElement

/** The writable data store: values are placed at dot-separated paths ("cart.items.0"). */
interface IDataStore : ReadOnlyDataStore {
    fun setData(path: String, data: Any?)
    fun insertArrayData(path: String, data: JsonElement, index: Int)
    fun pushArrayData(path: String, data: JsonElement)
    fun deleteData(path: String)
    fun emptyData(path: String)
}

/** The kinds of change a "dataStore" channel event asks for. */
enum class DataStoreEvent {
    SET_DATA, INSERT_ARRAY_DATA, PUSH_ARRAY_DATA, DELETE_DATA, EMPTY_DATA, UNKNOWN;

    companion object {
        fun from(type: String?): DataStoreEvent = entries.find { it.name == type } ?: UNKNOWN
    }
}
