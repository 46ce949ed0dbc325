/*
 * Generic RxJava Consumer that forwards each item to a Kotlin function.
 */
package sidebar

import io.reactivex.functions.Consumer

class Function1ConsumerF<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }

}
