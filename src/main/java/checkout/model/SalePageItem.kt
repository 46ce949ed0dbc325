/*
 * Row model of view type 2 for a promoted sale page. It holds the page's list position, color
 * string and discount price.
 */
package checkout.model

import com.torlanix.data.model.promotion.v3.SalePage
import com.torlanix.data.model.promotionprice.DiscountPrice

class SalePageItem (val mPromoteSalePage: SalePage, val position: Int, val colorString: String, val promotionPrice: DiscountPrice) : ItemType<SalePage> {

    /**
     * Mutable selection flag that starts false. The isSelected getter reads it.
     */
    var selected = false

    val salePage: SalePage get() = mPromoteSalePage
    val isSelected: Boolean get() = selected
    val color: String get() = colorString

    override fun type() = 2
}
