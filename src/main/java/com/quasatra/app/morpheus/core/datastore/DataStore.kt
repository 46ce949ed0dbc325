/*
 * Keeps the app's data as one JSON object that each write rebuilds along a dot-separated path,
 * never editing it in place. Every write goes through update. update splits the path into keys,
 * and replace copies each level down to the target and applies the change there. Under the same
 * lock, update then picks the listeners whose path equals the changed path or lies above or below
 * it. Those listeners run on the scope after the lock is released.
 */
package com.quasatra.app.morpheus.core.datastore

import com.quasatra.app.morpheus.misc.serializetion.toJsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import mapping.MappedResult

/**
 * The app's data store: one JSON object whose values are read and written at dot-separated paths.
 * After each change, the listeners of the changed path and of the paths above and below it are told
 * (on [scope]), with the changed path.
 */
class DataStore(private val scope: CoroutineScope) : IDataStore {
    /**
     * Swapped whole on each write, so a value read through data is not altered by later writes.
     */
    private var root: JsonObject = JsonObject(emptyMap())
    private val listeners = mutableMapOf<String, MutableList<(String) -> Unit>>()

    override val data: MappedResult get() = root
    override val dataString: String get() = root.toString()

    override fun subscribe(path: String, listener: (dataStoreId: String) -> Unit, from: String) {
        // The same listener may be added twice under one path, and then it runs twice for each
        // change.
        synchronized(this) { listeners.getOrPut(path) { mutableListOf() } += listener }
    }

    override fun unsubscribe(path: String, listener: (dataStoreId: String) -> Unit) {
        // Removes one occurrence and leaves an empty list in the map.
        synchronized(this) { listeners[path]?.remove(listener) }
    }

    override fun setData(path: String, data: Any?) = update(path) { toJsonElement(data) }

    override fun insertArrayData(path: String, data: JsonElement, index: Int) = update(path) { old ->
        val list = (old as? JsonArray).orEmpty().toMutableList()
        // An out-of-range index is clamped: with 3 items, 7 appends (becomes 3) and -2 prepends
        // (becomes 0). A value that is not an array is treated as empty.
        list.add(index.coerceIn(0, list.size), data)
        JsonArray(list)
    }

    /**
     * Pushing onto a value that is not an array replaces it with a one-item array.
     */
    override fun pushArrayData(path: String, data: JsonElement) = update(path) { old -> JsonArray((old as? JsonArray).orEmpty() + data) }

    override fun deleteData(path: String) = update(path) { null }

    /**
     * Containers keep their type. A primitive or missing value becomes JsonNull, so the key is
     * created.
     */
    override fun emptyData(path: String) = update(path) { old ->
        when (old) {
            is JsonArray -> JsonArray(emptyList())
            is JsonObject -> JsonObject(emptyMap())
            else -> JsonNull
        }
    }

    private fun update(path: String, change: (JsonElement?) -> JsonElement?) {
        // Empty segments are dropped, so "a..b." acts as "a.b". An empty path applies the change
        // to the root, and a non-object result resets the root to an empty object.
        val keys = path.split('.').filter { it.isNotEmpty() }
        val toTell = synchronized(this) {
            root = replace(root, keys, change) as? JsonObject ?: JsonObject(emptyMap())
            // A change at "cart.items" reaches listeners on "cart", "cart.items" and
            // "cart.items.0", but not "cartx".
            listeners.filterKeys { it == path || path.startsWith("$it.") || it.startsWith("$path.") }.values.flatten()
        }
        toTell.forEach { listener -> scope.launch { listener(path) } }
    }

    /** [node] with the value at [keys] changed; a null result removes the key. */
    private fun replace(node: JsonElement?, keys: List<String>, change: (JsonElement?) -> JsonElement?): JsonElement? {
        // At the end of the path the change gets the current value, or null when it is missing.
        if (keys.isEmpty()) return change(node)
        val key = keys.first()
        if (node is JsonArray) {
            // Only numeric keys index an array. Any other key, or an index outside the list,
            // leaves the array unchanged, so a path cannot grow an array.
            val index = key.toIntOrNull() ?: return node
            val list = node.toMutableList()
            if (index !in list.indices) return node
            val value = replace(list[index], keys.drop(1), change)
            // A null result removes the element, which shifts the later indices down.
            if (value == null) list.removeAt(index) else list[index] = value
            return JsonArray(list)
        }
        // Anything that is not an object is replaced by one, so writing "a.b" when a is 5 makes a
        // {"b": ...}. Deleting "x.y" when x is absent leaves x as {}.
        val map = (node as? JsonObject).orEmpty().toMutableMap()
        val value = replace(map[key], keys.drop(1), change)
        if (value == null) map.remove(key) else map[key] = value
        return JsonObject(map)
    }
}
