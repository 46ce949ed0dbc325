/*
 * Wraps a Kotlin two-argument lambda as an RxJava BiFunction, forwarding both arguments unchanged.
 */
package app.coupon.cytero

import io.reactivex.functions.BiFunction

class BiFunctionAdapter<T1 : Any, T2 : Any, T3 : Any>(
    private val function: (T1, T2) -> T3
) : BiFunction<T1, T2, T3> {
    override fun apply(t1: T1, t2: T2) = function(t1, t2)
}
