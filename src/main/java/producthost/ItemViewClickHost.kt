package producthost

import com.torlanix.productcard.view.salepagegroup.SalePageGroupView

/** A product card that shows the sale-page group strip, whose items switch the card's product. */
interface ItemViewClickHost {
    var shouldShowSalePageGroup: Boolean
    val salePageGroupView: SalePageGroupView
}
