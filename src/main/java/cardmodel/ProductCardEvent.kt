package cardmodel

import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/** One-off UI events a product card's view model sends to its view. */
sealed class ProductCardEvent {
    data class ShowMessageEvent(val message: String) : ProductCardEvent()
    data class ShowAlertEvent(val message: String) : ProductCardEvent()
    object ShowLoadingEvent : ProductCardEvent()
    object HideLoadingEvent : ProductCardEvent()
    object CartUpdatedEvent : ProductCardEvent()
    data class AddCartFailedEvent(val message: String?) : ProductCardEvent()

    /** Runs [action] once the user confirms the restricted-product dialog. */
    class ConfirmEvent(val action: () -> Unit) : ProductCardEvent()
    data class OpenSkuDialogEvent(
        val productId: Int,
        val shopId: Int,
        val salePageId: Int,
        val quantity: Int,
        val isPreOrder: Boolean,
    ) : ProductCardEvent()
    data class ShowSkuSelectorEvent(
        val regularOrder: SalePageRegularOrder?,
        val wrapper: SalePageWrapper,
        val specChart: Any?,
        val skuInfo: Any?,
        val favoriteSkus: Any?,
    ) : ProductCardEvent()
    data class ShowBackInStockEvent(val productId: Int, val text: String, val type: BackInStockStatus) : ProductCardEvent()
    data class ShowAttributesEvent(val attributes: List<String>) : ProductCardEvent()
    data class OpenSalePageBundleEvent(val salePageId: String) : ProductCardEvent()

    companion object {
        @Suppress("FunctionName")
        fun OpenBundleEvent(salePageId: String) = OpenSalePageBundleEvent(salePageId)
    }
}
