/*
 * Adapts a Kotlin function to a LiveData Observer, passing each onChanged value to it, with
 * equality and hash based on the wrapped function.
 */
package sydaza.callbacks

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    override fun equals(other: Any?): Boolean {
        val otherFunction = other as? FunctionAdapter
        // Equal only to an Observer that is also a FunctionAdapter whose delegate equals this
        // function.
        return other is Observer<*> && otherFunction != null &&
            function == otherFunction.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
