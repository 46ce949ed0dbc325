/*
 * Passes the first item's SellingQty to the callback; an empty list calls nothing, and later items
 * are ignored.
 */
package app.promotion.basket

import com.torlanix.data.model.salepage.SellingQty
import rx.BaseSubscriber

class SellingQtySubscriber constructor(val callback: SellingQtyListener) : BaseSubscriber<ArrayList<SellingQty>>() {

    override fun onNext(list: ArrayList<SellingQty>) {
        if (!list.isEmpty()) {
            val sellingQty = list[0].SellingQty
            this.callback.onSellingQty(sellingQty)
        }
    }
}
