/*
 * Shows the view when true and removes it from the layout (GONE) when false.
 */
package coupon.transfer

import android.view.View

class VisibilityBinder(private val view: View) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
