/*
 * Singleton no-argument function whose invoke does nothing, used as a default empty callback.
 */
package coupon.ui

object NoOpFunction0 : () -> Unit {
    override fun invoke() {}
}
