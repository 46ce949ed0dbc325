package salepage

import android.view.View
import com.torlanix.data.model.promotion.v2.PromoteTelreMex
import com.torlanix.data.model.salepage.SalePageShort

/**
 * A sale page row's click target (app.bundle.SalePageClickListener, type 1): [view] shows [mData], whose
 * click goes to [salePageClickListener]; a restricted product is first confirmed through the under-age
 * warning ([RegisterStatusCallback]).
 */
class RegisterStatusAction(val view: View, val mData: SalePageShort, val salePageClickListener: OnSalePageClickListener?) {
    fun interface OnSalePageClickListener {
        fun onSalePageClick(salePage: SalePageShort)
    }

    /** As a promotion card's item (promotion.PromoteSalePageView): the product it shows. */
    @JvmField var salePage: PromoteTelreMex = PromoteTelreMex()
    /** Whether the card shows the featured mark. */
    @JvmField var featured = false
    /** The card's place in the promotion's ranking, shown when [showRank]. */
    @JvmField var rank = -1
    @JvmField var showRank = false
}
