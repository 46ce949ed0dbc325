/*
 * Adapts a Kotlin two-argument function into a Java Comparator that accepts nulls.
 */
package app.launch

import java.util.Comparator

class ComparatorAdapter<T>(private val comparison: (T?, T?) -> Int) : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = comparison(a, b)
}
