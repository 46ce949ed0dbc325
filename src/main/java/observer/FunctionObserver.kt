package observer

import androidx.lifecycle.Observer

/** Observes LiveData with a Kotlin function; variant tells apart the places it is used and does not change the call. */
class FunctionObserver<T>(private val function: (T) -> Unit, val variant: Int) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
