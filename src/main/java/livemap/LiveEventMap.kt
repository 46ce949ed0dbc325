package livemap

/**
 * One-off events by key: each event put under a key reaches that key's observers once
 * (productcard.lifecycle.LifecycleHelper observes one key).
 */
class LiveEventMap<K, V> {
    private val listeners = LinkedHashMap<K, MutableList<(V) -> Unit>>()

    fun put(key: K, value: V) {
        val run = { listeners[key]?.toList()?.forEach { it(value) } }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) run()
        else android.os.Handler(android.os.Looper.getMainLooper()).post { run() }
    }

    fun addListener(key: K, listener: (V) -> Unit) {
        listeners.getOrPut(key) { mutableListOf() }.add(listener)
    }

    fun removeListener(key: K, listener: (V) -> Unit) {
        listeners[key]?.remove(listener)
    }
}
