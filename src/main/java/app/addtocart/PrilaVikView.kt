/*
 * Callbacks that a buy-extra card's presenter makes on its view. PrilaVikPresenter calls
 * onSalePageIdChanged from setSalePage. Each add-to-cart load ends either with onError and then
 * showToastResId, or with trackModeEvent and then showSkuDialog.
 */
package app.addtocart

import app.promotion.PromotionInfo
import app.shoppingcart.FavoriteSkuState
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.data.SpecChartData

/** A buy-extra card, as its [PrilaVikPresenter] drives it. */
interface PrilaVikView {
    fun onDataCleared()
    fun onRefresh()
    fun onPromotionInfoUpdated(promotionInfoList: List<PromotionInfo>)
    fun onError()
    fun onSkuResult(result: ReturnCode)
    fun showToast(message: String)
    fun showToastResId(textResId: Int)
    /**
     * PrilaVikPresenter passes null for the regular order and the spec chart, and an empty list of
     * collection ids.
     */
    fun showSkuDialog(
        salePageRegularOrder: SalePageRegularOrder?,
        salePageWrapper: SalePageWrapper,
        specChart: SpecChartData?,
        mode: FavoriteSkuState,
        memberCollectionIds: List<String>,
    )
    fun onDismiss()
    fun trackResourceEvent(categoryResId: Int, actionResId: Int, labelResId: Int)
    fun trackModeEvent(mode: FavoriteSkuState, id: Int)
    fun onAddedToCart(salepage: SalePageWrapper, mode: FavoriteSkuState)
    fun onSalePageIdChanged(salePageId: String)
}
