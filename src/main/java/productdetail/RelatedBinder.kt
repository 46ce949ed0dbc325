package productdetail

import app.product.element.ProductCardElement
import app.ui.holder.ItemClickListener
import com.torlanix.product.secondscreen.ProductSecondScreenFragment
import navigation.ProductCardNavigator

/** A tap on a product card of the second screen opens the card's product page. */
class RelatedBinder(private val fragment: ProductSecondScreenFragment) : ItemClickListener<ProductCardElement> {
    override fun bind(position: Int, data: ProductCardElement?) {
        data ?: return
        ProductCardNavigator.navigateToSalePage(data.card.salePageId, false).navigate(fragment.requireContext(), null)
    }
}
