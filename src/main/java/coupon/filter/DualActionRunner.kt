/*
 * Combines two no-argument actions into one that runs first, then second.
 */
package coupon.filter

class DualActionRunner(
    private val first: () -> Unit,
    private val second: () -> Unit
) : () -> Unit {

    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
