/*
 * Advances the header view's countdown timer by one tick, if a timer exists.
 */
package sydaza.callbacks

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

class SydaZaRefresher(
    val fragment: SydaZaFragment
) : Runnable {
    override fun run() {
        fragment.headerView().countdownTimer?.tick()
    }
}
