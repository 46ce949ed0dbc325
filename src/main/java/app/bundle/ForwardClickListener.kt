/*
 * Forwards a click to target: types 0 and 1 both call it as a no-argument function, and every
 * other type calls performClick on the back-in-stock card view.
 */
package app.bundle

import android.view.View
import backinstock.ui.BackInStockProductCardView
import kotlin.jvm.functions.Function0

// type selects which click action runs for target
class ForwardClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * v may be null because only target is read.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(target as Function0<*>) {
                    invoke()
                }
            }
            1 -> {
                with(target as Function0<*>) {
                    invoke()
                }
            }
            else -> {
                with(target as BackInStockProductCardView) {
                    performClick()
                }
            }
        }
    }

}
