/*
 * Lets a Kotlin single-argument lambda serve wherever RxJava expects a Consumer.
 */
package app.coupon.cytero

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
