/*
 * Wraps a Kotlin lambda as an RxJava Consumer, discarding whatever the lambda returns.
 */
package app.shoppingcart.checkout

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Any?) : Consumer<T> {
    override fun accept(param: T) {
        function(param)
    }
}
