package app.launch

import io.reactivex.functions.Function

/** Maps each server response through [mapper]; [kind] names the call site's mapping slot. */
class ResponseMapper<T : Any, R : Any>(private val mapper: (T) -> R, private val kind: Int) : Function<T, R> {
    override fun apply(t: T): R = mapper(t)
}
