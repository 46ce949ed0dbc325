package sydaza.callbacks

import checkout.model.SalePageItem
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Presenter of the SydaZa promotion detail page: the promotion shown and the picks the user confirms. */
class SydaZaPresenter(val fragment: SydaZaFragment) {
    val view: SydaZaFragment get() = fragment
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var promotionId: Long = 0
    var promotionSource: String? = null

    /** Puts the confirmed sale page into the basket for [promotionId] and refreshes the promotion. */
    suspend fun applySelection(promotionId: Long, salePageId: Long, index: Int) {
        fragment.basketView().selectSalePage(promotionId, salePageId, index)
        fragment.updatePromotion(promotionId)
        view.hideLoading()
    }

    /** Adds the sale page of [item] (the row at [index]) to the basket of the current promotion. */
    suspend fun applyItem(showError: Boolean, item: SalePageItem, index: Int, original: SalePageItem?) {
        applySelection(promotionId, item.mPromoteSalePage.salePageId, index)
    }
}
