/*
 * Maps any Throwable to an empty list, dropping the error entirely.
 */
package search

object ErrorSwallower : (Throwable) -> List<Any?> {
    override fun invoke(t: Throwable): List<Any?> {
        return emptyList()
    }
}
