package app.category.tagcategory

import java.util.function.Predicate

/**
 * Adapts a Kotlin function to [Predicate].
 */
internal class TagItemPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {
    /**
     * Delegates directly to the wrapped function.
     */
    override fun test(t: T): Boolean = function.invoke(t)
}
