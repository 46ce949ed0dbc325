/*
 * Function object that forwards each invocation to the target's doConfirmNavigation.
 */
package coupon.dialog2

class ConfirmNavigationFunction(private val target: ConfirmTarget) : () -> Unit {
    override fun invoke() {
        target.doConfirmNavigation()
    }
}
