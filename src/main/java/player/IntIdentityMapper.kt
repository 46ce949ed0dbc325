/*
 * Converts any Number to Int, truncating fractions (3.9 gives 3); null or non-Number input throws.
 */
package player

internal object IntIdentityMapper : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return (value as Number).toInt()
    }
}
