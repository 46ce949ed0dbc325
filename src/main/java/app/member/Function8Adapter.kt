/*
 * Bridges an eight-argument Kotlin lambda to RxJava's Function8, so it can be passed wherever
 * RxJava expects that interface; apply forwards all eight arguments unchanged.
 */
package app.member

import io.reactivex.functions.Function8

/** Adapts an 8-parameter Kotlin function to RxJava's [Function8]. */
internal class Function8Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R : Any>(private val function: (T1, T2, T3, T4, T5, T6, T7, T8) -> R) :
    Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7, t8: T8) = function(t1, t2, t3, t4, t5, t6, t7, t8)
}
