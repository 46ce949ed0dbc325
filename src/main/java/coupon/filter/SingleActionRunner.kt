/*
 * Wraps one no-argument action as a function object that forwards calls.
 */
package coupon.filter

class SingleActionRunner(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
