package productcard.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import livemap.LiveEventMap
import livemap.MutableLiveMap

/**
 * Observes one key of a keyed live map for a card while its lifecycle owner lives; [callbacks]
 * undo every observation made (a recycled card releases them).
 */
class LifecycleHelper {
    val callbacks = mutableListOf<() -> Unit>()

    /** Hands [observer] the value under [key] now and on every change. */
    fun <K, V : Any> observe(map: MutableLiveMap<K, V>, owner: LifecycleOwner, key: K, observer: Observer<V>) {
        var last: V? = null
        val mapObserver = Observer<Map<K, V>> { values ->
            val value = values[key]
            if (value != null && value != last) {
                last = value
                observer.onChanged(value)
            }
        }
        map.observe(owner, mapObserver)
        callbacks.add { map.removeObserver(mapObserver) }
    }

    /** Hands [observer] each event put under [key] while [owner] is not destroyed. */
    fun <K, V : Any> observe(map: LiveEventMap<K, V>, owner: LifecycleOwner, key: K, observer: Observer<V>) {
        val listener: (V) -> Unit = { observer.onChanged(it) }
        map.addListener(key, listener)
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) map.removeListener(key, listener)
        }
        owner.lifecycle.addObserver(lifecycleObserver)
        callbacks.add {
            map.removeListener(key, listener)
            owner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
