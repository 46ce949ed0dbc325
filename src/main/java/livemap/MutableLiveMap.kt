package livemap

import androidx.lifecycle.LiveData

/**
 * A map held as LiveData: every change publishes the whole (insertion-ordered) map to observers.
 */
class MutableLiveMap<K, V> : LiveData<Map<K, V>>(emptyMap()) {
    private val backing = LinkedHashMap<K, V>()

    val map: Map<K, V> get() = backing

    operator fun get(key: K): V? = backing[key]

    fun put(key: K, value: V) {
        backing[key] = value
        postValue(LinkedHashMap(backing))
    }

    fun putAll(entries: Map<K, V>) {
        backing.putAll(entries)
        postValue(LinkedHashMap(backing))
    }
}
