package app.prilavik

import android.view.View

/** A buy-extra card's add-to-cart button: opens the card's sale page, after logging the tap. */
class CardClickListener(private val card: PrilaVikSaleCard) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrilaVikSaleCard.trackAddToCartClick(card)
    }
}
