/*
 * Exposes a Kotlin lambda over any nullable value as a java.util.function Predicate.
 */
package search

import java.util.function.Predicate

internal class PredicateAdapter(
    private val function: (
        t: Any?
    ) -> Boolean
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function(t)
    }
}
