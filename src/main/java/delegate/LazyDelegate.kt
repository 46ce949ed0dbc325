package delegate

import kotlin.reflect.KProperty

/** Delegates a property to a Lazy: its value is made on first read and kept. */
class LazyDelegate<T>(private val lazy: Lazy<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazy.value
}
