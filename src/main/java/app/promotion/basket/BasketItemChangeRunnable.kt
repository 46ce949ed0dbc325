/*
 * Runnable that refreshes one adapter row of the basket layout, at the given position.
 */
package app.promotion.basket

import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

public class BasketItemChangeRunnable(val layout: PromotionBasketLayout, val position: Int) : Runnable {

    override fun run() {
        this.layout.adapter.notifyItemChanged(position)
    }
}
