/*
 * Float callback that ignores every value it receives.
 */
package player

internal object FloatCallbackNoop : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // no-op
    }
}
