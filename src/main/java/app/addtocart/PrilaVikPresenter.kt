package app.addtocart

import app.shoppingcart.FavoriteSkuState
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.torlanix.R

/**
 * Adds a buy-extra card's sale page to the cart: loads the page and opens its SKU picker in
 * [mode]; a page the shop doesn't give is reported on the card.
 */
class PrilaVikPresenter(
    private val mode: FavoriteSkuState,
    private val view: PrilaVikView,
    private val interactor: PrilaVikInteractor,
) {
    var salePageId: Int = 0
    var salePageCode: String? = null
    var salePageKindDef: String? = null

    fun setSalePage(id: Int, code: String?, kindDef: String?) {
        salePageId = id
        salePageCode = code
        salePageKindDef = kindDef
        view.onSalePageIdChanged(id.toString())
    }

    fun onAddToCartClicked() {
        CoroutineScope(Dispatchers.Main).launch {
            val salePage = runCatching { interactor.getSalePage(salePageId) }.getOrDefault(SalePageWrapper.EMPTY)
            if (salePage == SalePageWrapper.EMPTY) {
                view.onError()
                view.showToastResId(R.string.data_error)
            } else {
                view.trackModeEvent(mode, salePageId)
                view.showSkuDialog(null, salePage, null, mode, emptyList())
            }
        }
    }
}
