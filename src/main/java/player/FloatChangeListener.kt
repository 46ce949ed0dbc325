/*
 * Forwards each Float it receives, unchanged, to the wrapped callback.
 */
package player

internal class FloatChangeListener(
    private val onValueChange: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        onValueChange(p1)
    }
}
