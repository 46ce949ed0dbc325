/*
 * Int-to-Int function that returns its argument unchanged.
 */
package player

internal object IntValueConverter : (Int) -> Int {
    override fun invoke(p1: Int) = p1
}
