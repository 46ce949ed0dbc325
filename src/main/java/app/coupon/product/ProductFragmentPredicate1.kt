/*
 * Adapts a Kotlin boolean function to java.util.function.Predicate; test returns the function's
 * result.
 */
package app.coupon.product

import java.util.function.Predicate

internal class ProductFragmentPredicate1(
    private val function: Function1<Any?, Boolean>
) : Predicate<Any?> {
    override fun test(p0: Any?): Boolean {
        return function.invoke(p0)
    }
}
