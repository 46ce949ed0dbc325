/*
 * Holds the UI state of product cards in a live map keyed by product id, and sends one-off events
 * per product through a live event map. loadCards builds the first state from the repository's
 * data source through a state mapper. The favourite actions and sale-group switching run in
 * viewModelScope coroutines and replace one card at a time. Adding to the cart shows loading,
 * loads the product info and asks checkEvents whether a confirm, message, SKU selector, bundle,
 * item list or sale page must come first. Only a null result leads to the cart call, and loading
 * is hidden in a finally block.
 */
package productcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.api2.WebApiClient
import app.launch.StringIds
import app.salepage.load.ProductCardPairer
import app.salepage.load.PromotionResult
import app.view.helper.FavoriteSkuSet
import app.view.helper.ShoppingCartCountHelper

import cardmodel.FavoriteStatus
import cardmodel.ProductCardEvent
import cardmodel.ProductCardInfo
import productcard.state.ProductCardStateMapper

import productcard2.AddToCartResult
import productcard2.FavoriteFlowCollector
import productcard2.ProductCardRepository

import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.RegularSalePageChecker
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.RestrictionChecker

import livemap.LiveEventMap
import livemap.MutableLiveMap

import logging.ErrorLogger

import status.SalePageStatus

import kotlinx.coroutines.launch

class ProductCardViewModel(
    private val repository: ProductCardRepository,
) : ViewModel() {

    // 總狀態庫：儲存 ProductId -> CardInfo
    private val _cardStates = MutableLiveMap<Int, ProductCardInfo>()
    /**
     * Returns the same MutableLiveMap instance that this class writes to, so observers see every
     * put made here.
     */
    val cardStatesView: MutableLiveMap<Int, ProductCardInfo> get() = _cardStates

    // 事件：Product ID -> Event
    private val _events = LiveEventMap<Int, ProductCardEvent>()
    /**
     * Events are keyed by product id, so each card listens only for the events of its own product.
     */
    val eventsView: LiveEventMap<Int, ProductCardEvent> get() = _events

    // --- UI Initialization ---

    /**
     * [Data Loading] 從 Repository 讀取原始資料並映射為 UI State
     */
    fun loadCards() {
        // The mapper is built on each call from the repository's context.
        val mapper = ProductCardStateMapper(repository.context)
        val newCards = mutableMapOf<Int, ProductCardInfo>()

        // Ids whose entity is null are skipped, so no card is built or written for them.
        repository.dataSource.keys.forEach { idInt ->
            val id = idInt
            val entity = repository.dataSource.getEntity(id)
            if (entity != null) {
                val card = mapper.map(
                    entity,
                    repository.dataSource.getFavoriteSkus(),
                    repository.dataSource.getPairs(),
                    RestrictionChecker.restricted.value ?: false,
                )
                newCards[id] = card
            }
        }
        // Cards are collected first and written in a single putAll call, not one put per id.
        _cardStates.putAll(newCards)
    }

    // [State Update] 更新單一卡片的收藏狀態
    fun updateFavoriteState(productId: Int) {
        // If there is no card for this id, nothing is written.
        val old = _cardStates.map[productId] ?: return
        val salePageId = repository.findSalePageId(productId)
        // The sale page id, as a string, is looked up in a newly built FavoriteSkuSet. For
        // example, sale page 123 checks for "123", and a missing sale page id checks for "0".
        val isFav = FavoriteSkuSet(repository.context).skus.contains((salePageId ?: 0).toString())

        // 使用 Immutable Copy Pattern 更新
        _cardStates.put(
            productId,
            old.copy(
                favoriteStatus = FavoriteStatus(isFav),
            ),
        )
    }

    // [Query] 以 productId 查詢卡片，並回傳其位置與內容
    fun outputCard(productId: Int, output: (Int, ProductCardInfo) -> Unit) {
        // Index is the entry's position in the map's iteration order. The return leaves outputCard
        // after the first match, so output runs at most once, and never when the id is absent.
        _cardStates.map.entries.forEachIndexed { index, (key, value) ->
            if (key == productId) {
                output(index, value)
                return
            }
        }
    }

    // [Check] 卡片的 isFavoriteEnabled 為 true，且 RestrictionChecker 的狀態不為 true
    fun canAddFavorite(productId: Int): Boolean =
        _cardStates.map[productId]?.isFavoriteEnabled == true && RestrictionChecker.restricted.value != true

    /**
     * Shows the card's sale page as favoured on the server, then re-reads the favourite state for
     * the card and posts a success message.
     */
    fun addFavoriteProduct(productId: Int) {
        viewModelScope.launch {
            try {
                // When no sale page id is found, the insert flow is skipped, but the state refresh
                // and success message below still run.
                repository.findSalePageId(productId)?.let { spId ->
                    WebApiClient.traceSalePageInsertFlow(
                        spId.toString(),
                        repository.shopId.toString(),
                    ).collect(
                        FavoriteFlowCollector(
                            repository,
                            spId,
                            productId,
                        ),
                    )
                }
                // This runs only after the insert flow has been fully collected.
                updateFavoriteState(productId)
                _events.put(
                    productId,
                    ProductCardEvent.ShowMessageEvent(repository.context.getString(StringIds.toast_favorite_add_success)),
                )
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                // Any failure, from the flow or from the refresh, becomes the repository's
                // data-error message for this card.
                _events.put(productId, ProductCardEvent.ShowMessageEvent(repository.getDataErrorMessage()))
            }
        }
    }

    /** Takes the card's product off the favourites, and shows the card as not favoured. */
    fun removeFavoriteProduct(productId: Int) {
        viewModelScope.launch {
            try {
                repository.removeFavoriteProduct(productId)
                // The favourite state is re-read after the repository call returns, and no message
                // is posted on success.
                updateFavoriteState(productId)
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                _events.put(productId, ProductCardEvent.ShowMessageEvent(repository.getDataErrorMessage()))
            }
        }
    }

    /** Switches the card to another sale page of its group, keeping the group shown. */
    fun selectSaleGroupItem(productId: Int, salePageId: Int) {
        viewModelScope.launch {
            try {
                // A null result leaves the card as it was. Failures are only logged, with no
                // message event.
                repository.getProductInfoWithoutSalePageGroup(productId, salePageId)?.let { _cardStates.put(productId, it) }
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
    }

    fun addToShoppingCart(productId: Int) {
        viewModelScope.launch {
            try {
                // The inner catch turns errors into a message, and the outer finally posts
                // HideLoadingEvent after every outcome, including the early-event branch.
                try {
                    _events.put(productId, ProductCardEvent.ShowLoadingEvent)
                    val wrapper = repository.getProductInfo(productId)
                    val event = checkEvents(productId, wrapper)
                    if (event != null) {
                        _events.put(productId, event)
                    } else {
                        // 未指定 SKU 時使用第一個 SKU
                        val skuId = repository.dataSource.getEntity(productId)?.skuId
                            ?: wrapper.skuPropertySetList.first().SaleProductSKUId
                        val result = repository.addToCart(wrapper.salePageId, skuId)
                        if (result is AddToCartResult.AddToCartSuccess) {
                            _events.put(
                                productId,
                                ProductCardEvent.ShowMessageEvent(repository.context.getString(StringIds.add_cart_success)),
                            )
                            // Tracking runs only on success, after the success message.
                            repository.trackAddToCart(productId, wrapper)
                        } else if (result is AddToCartResult.AddToCartError) {
                            _events.put(productId, ProductCardEvent.AddCartFailedEvent(result.message))
                        }
                        // The count refresh and CartUpdatedEvent follow every add attempt,
                        // including a failed one.
                        ShoppingCartCountHelper.refreshItemCount(null)
                        _events.put(productId, ProductCardEvent.CartUpdatedEvent)
                    }
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                    _events.put(productId, ProductCardEvent.ShowMessageEvent(repository.getDataErrorMessage()))
                }
            } finally {
                _events.put(productId, ProductCardEvent.HideLoadingEvent)
            }
        }
    }

    // 依配對結果與商品狀態決定加入購物車前要送出的事件；回傳 null 代表可直接加入購物車
    private suspend fun checkEvents(productId: Int, wrapper: SalePageWrapper): ProductCardEvent? {
        // Additional info is fetched on every check. Regular-order info is fetched only for
        // regular-order sale pages, and otherwise null is passed to the SKU selector.
        val detail = repository.getProductAdditionalInfo(productId)
        val regularOrder: SalePageRegularOrder? =
            if (RegularSalePageChecker.isRegularOrderSalePage(wrapper.majorList)) {
                repository.getRegularOrderInfo(productId)
            } else {
                null
            }

        return when (val result = ProductCardPairer.match(detail.items, repository.dataSource.getFavoriteSkus())) {
            is PromotionResult.Matched, is PromotionResult.NotMatched -> {
                if (canAddFavorite(productId)) {
                    // The confirm callback restarts addToShoppingCart from the top, including a
                    // fresh checkEvents.
                    ProductCardEvent.ConfirmEvent { addToShoppingCart(productId) }
                } else {
                    val specChart = detail.specChart
                    val statusDef: String = wrapper.statusDef
                    // valueOf throws IllegalArgumentException when statusDef names no constant,
                    // and addToShoppingCart's inner catch shows that as a data-error message.
                    when (SalePageStatus.valueOf(statusDef)) {
                        SalePageStatus.NoStart ->
                            ProductCardEvent.ShowMessageEvent(repository.context.getString(StringIds.salepage_not_start))

                        // A sold-out page opens the SKU selector only when its sold-out action is
                        // a back-in-stock alert and it has SKUs or selection is forced. Otherwise
                        // the sold-out label is shown.
                        SalePageStatus.SoldOut ->
                            if (BackInStockStatus.from(wrapper.soldOutActionType) == BackInStockStatus.BACK_IN_STOCK_ALERT &&
                                (wrapper.hasSKU() || repository.forceSkuSelection)
                            ) {
                                ProductCardEvent.ShowSkuSelectorEvent(
                                    regularOrder,
                                    wrapper,
                                    specChart,
                                    repository.dataSource.getSkuInfo(productId),
                                    repository.dataSource.getFavoriteSkus(),
                                )
                            } else {
                                ProductCardEvent.ShowMessageEvent(repository.context.getString(StringIds.btn_label_soldout))
                            }

                        SalePageStatus.UnListing, SalePageStatus.IsClosed, SalePageStatus.UnableToBuy ->
                            ProductCardEvent.ShowMessageEvent(repository.context.getString(StringIds.salepage_not_available))

                        // Checks go in order: share-to-buy message, then bundle (only if bundles
                        // are enabled in AppConfig), then the SKU selector when the entity has no
                        // preset skuId and selection is not skipped. Returning null lets the
                        // caller add to the cart directly.
                        SalePageStatus.Normal -> {
                            if (wrapper.isShareToBuy) {
                                ProductCardEvent.ShowMessageEvent(repository.context.getString(StringIds.share_to_buy_dialog_title))
                            } else {
                                val isSalePageBundleEnable: Boolean = AppConfig.getInstance().isSalePageBundleEnable()
                                if (isSalePageBundleEnable && wrapper.isSalePageBundle) {
                                    ProductCardEvent.OpenBundleEvent(wrapper.salePageId.toString())
                                } else if (repository.dataSource.getEntity(productId)?.skuId == null &&
                                    !repository.skipSkuSelection &&
                                    (wrapper.hasSKU() || wrapper.isPointsPayProduct || repository.forceSkuSelection)
                                ) {
                                    ProductCardEvent.ShowSkuSelectorEvent(
                                        regularOrder,
                                        wrapper,
                                        specChart,
                                        repository.dataSource.getSkuInfo(productId),
                                        repository.dataSource.getFavoriteSkus(),
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }
            }

            is PromotionResult.MultipleMatched -> ProductCardEvent.ShowItemListEvent(result.items)

            // A Hidden entity gives (-1, its salePageCode, Hidden). A null entity gives
            // (wrapper.salePageId, null, Normal).
            PromotionResult.NeedSalePage -> {
                val entity = repository.dataSource.getEntity(productId)
                // 隱藏商品頁不帶 salePageId，改帶 hiddenKey
                val salePageId = if (entity?.statusDef == SalePageKindDef.Hidden) -1 else wrapper.salePageId
                val hiddenKey = if (entity?.statusDef == SalePageKindDef.Hidden) entity?.salePageCode else null
                ProductCardEvent.OpenSalePageEvent(
                    salePageId,
                    hiddenKey,
                    entity?.statusDef ?: SalePageKindDef.Normal,
                )
            }
        }
    }
}
