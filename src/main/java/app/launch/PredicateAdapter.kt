/*
 * Adapts a Kotlin boolean function to java.util.function.Predicate.
 */
package app.launch

import java.util.function.Predicate

class PredicateAdapter<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean = function(t)
}
