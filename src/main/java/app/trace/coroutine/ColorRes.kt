package app.trace.coroutine

import com.torlanix.productcard.view.ProductCardListView

/** A row that shows its favourite in a product card, which the list binds to its card states. */
interface ColorRes {
    fun productCardView(): ProductCardListView
}
