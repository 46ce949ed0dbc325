/*
 * Feeds a list of sale pages into RecyclerView rows and picks one of two card views when each row
 * is created, based on a product card switch preference. For the older card, the adapter fills
 * each part itself: add-to-cart visibility from the listener, the presenter ids, the image, click
 * listeners, the name and the price. The newer card binds itself from the sale page and its
 * position.
 */
package app.prilavik

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productcard.listener.ProductCardSwitchPrefs
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import app.util.ImageLoader

/**
 * Binds buy-extra sale pages into one of two card views. salePages and prilaVikListener must both
 * be set before the RecyclerView asks for items or creates rows, or the lateinit access throws.
 */
class PrilaVikAdapter : RecyclerView.Adapter<CyleTixRow>() {

    lateinit var salePages: List<SalePage>
    lateinit var prilaVikListener: PrilaVikComponent2

    override fun getItemCount(): Int {
        return salePages.size
    }

    override fun onBindViewHolder(holder: CyleTixRow, position: Int) {
        with(holder.itemView) {
            // A row built as neither card type is left unbound.
            if (this is PrilaVikSaleCard){
                val salePage = salePages[position]
                // The listener decides on every bind whether the button shows; GONE removes its
                // space from the card.
                if (prilaVikListener.isAddToCartVisible()) {
                    addToCartButton.visibility = View.VISIBLE
                } else {
                    addToCartButton.visibility = View.GONE
                }

                // The card keeps the page and the position, and the presenter gets the id, code
                // and kind, so click listeners created below can act on this row's data.
                this.salePage = salePage
                this.position = position
                this.presenter.setSalePage(salePage.id,salePage.code,salePage.salePageKindDef)

                val imageUrl = salePage.picUrl.let { "https:$it" }
                ImageLoader.with(this@with.context).load(image, imageUrl)

                image.setOnClickListener(SaleCardImageClickListener(this))

                nameText.text = salePage.title
                nameText.setOnClickListener(SaleCardTitleClickListener(this))

                // Point-pay pages also pass the paired price and points; other types show only the
                // price and the suggested price.
                if(salePage.priceDisplayType == PriceDisplayType.PointPay) {
                    priceView.updatePrice(salePage.price, salePage.suggestPrice, salePage.pairsPrice, salePage.pairsPoints)
                } else {
                    priceView.updatePrice(salePage.price, salePage.suggestPrice)
                }

            } else if (this is PrilaVikSaleCardV2) {
                val salePage = salePages[position]
                bind(salePage, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CyleTixRow(
        ProductCardSwitchPrefs(parent.context).isNewVersionShoppingCartExtraBuyEnable.run {
            if (this) {
                PrilaVikSaleCardV2(parent.context).apply { setPrilaVikComponent(prilaVikListener) }
            } else {
                PrilaVikSaleCard(parent.context).apply { setPrilaVikComponent(prilaVikListener) }
            }
        }
    )
}
