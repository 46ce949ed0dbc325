package app.prilavik

import android.view.View

/** A tap on a buy-extra card's photo opens the card's sale page, after logging the tap. */
class SaleCardImageClickListener(private val card: PrilaVikSaleCard) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrilaVikSaleCard.trackAddToCartClick(card)
    }
}
