/*
 * Adapts a Kotlin function to an RxJava Consumer; accept passes each value through and discards
 * the result.
 */
package app.coupon.product

import io.reactivex.functions.Consumer

/** SAM adapter: io.reactivex.functions.Consumer → kotlin Function1 */
internal class Function1Consumer(private val function: Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
