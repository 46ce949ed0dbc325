/*
 * Adapts a Kotlin function of Any to an RxJava Consumer.
 */
package search.result

import io.reactivex.functions.Consumer

class Function1Consumer(private val handler: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        handler(t)
    }
}
