/*
 * Lets a plain Kotlin function act as a LiveData Observer, passing each change straight to the
 * wrapped function.
 */
package coupon.transfer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * The hash agrees with equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = function.hashCode()
}
