package cardmodel

import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import productinfo.ProductAttribute

/** One-off UI events a product card's view model sends to its view. */
sealed class ProductCardEvent {
    data class ShowMessageEvent(val message: String) : ProductCardEvent()
    data class ShowAlertEvent(val message: String) : ProductCardEvent()
    object ShowLoadingEvent : ProductCardEvent()
    object HideLoadingEvent : ProductCardEvent()
    object CartUpdatedEvent : ProductCardEvent()

    /** Runs [action] once the user confirms the restricted-product dialog. */
    class ConfirmEvent(val action: () -> Unit) : ProductCardEvent()
    data class OpenSkuDialogEvent(
        val productId: Int,
        val shopId: Int,
        val salePageId: Int,
        val quantity: Int,
        val isPreOrder: Boolean,
    ) : ProductCardEvent()
    data class ShowBackInStockEvent(val productId: Int, val text: String, val type: BackInStockStatus) : ProductCardEvent()
    data class ShowAttributesEvent(val attributes: List<String>) : ProductCardEvent()
    data class OpenSalePageBundleEvent(val salePageId: String) : ProductCardEvent()

    /** Opens the product's page; a hidden page goes by [hiddenKey]. */
    data class OpenSalePageEvent(val salePageId: Int, val hiddenKey: String?, val kindDef: SalePageKindDef) : ProductCardEvent()

    companion object {
        @Suppress("FunctionName")
        fun OpenBundleEvent(salePageId: String) = OpenSalePageBundleEvent(salePageId)

        /** A failed add shows the server's message. */
        @Suppress("FunctionName")
        fun AddCartFailedEvent(message: String?) = ShowAlertEvent(message.orEmpty())

        /** Several promotions apply: they are listed for the member to see. */
        @Suppress("FunctionName")
        fun ShowItemListEvent(items: List<ProductAttribute>) = ShowAttributesEvent(items.map { it.label })

        /** The product needs a SKU chosen: the SKU dialog opens on its sale page, one item at a time. */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun ShowSkuSelectorEvent(
            regularOrder: SalePageRegularOrder?,
            wrapper: SalePageWrapper,
            specChart: Any?,
            skuInfo: Any?,
            favoriteSkus: Any?,
        ) = OpenSkuDialogEvent(wrapper.salePageId, AppConfig2.getShopId(), wrapper.salePageId, 1, false)
    }
}
