/*
 * Shared no-op callback, used as the default onItemClick so taps do nothing.
 */
package brabedor

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
