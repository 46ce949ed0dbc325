/*
 * Adapts a function to a LiveData Observer, passing each new value to it.
 */
package app.wallet.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<Result>(
    private val function: (Result?) -> Unit,
): Observer<Result?>, FunctionAdapter {
    override fun onChanged(value: Result?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * of one function match; hashCode agrees with this.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
