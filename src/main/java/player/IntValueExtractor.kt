/*
 * Int-to-Int function that hands back exactly the value it is given.
 */
package player

internal object IntValueExtractor : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
