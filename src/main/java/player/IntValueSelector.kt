/*
 * Identity function on Int: each input is returned as is.
 */
package player

internal object IntValueSelector : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
