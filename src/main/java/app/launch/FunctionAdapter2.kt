/*
 * Adapts a Kotlin one-argument function to java.util.function.Function.
 */
package app.launch

import java.util.function.Function

class FunctionAdapter2<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
