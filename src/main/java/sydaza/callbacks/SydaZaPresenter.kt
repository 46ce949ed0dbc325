package sydaza.callbacks

import app.launch.RankIconResIds
import app.membercollection.MemberCollectionRepo
import checkout.model.SalePageItem
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.data.model.promotion.v3.SalePage
import com.torlanix.data.model.promotionprice.DiscountPrice
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import productinfo.ProductCardInfo

/** Presenter of the SydaZa promotion detail page: the promotion shown and the picks the user confirms. */
class SydaZaPresenter(val fragment: SydaZaFragment) {
    val view: SydaZaFragment get() = fragment
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var promotionId: Long = 0
    var promotionSource: String? = null
    val repository = SydaZaRepository()
    val salePageData = SydaZaSalePageData()
    /** The tag whose sale pages are shown; "" lists all of them. */
    var tagId: String = ""
    /** Whether pages are asked for by category and result token rather than by tag. */
    var useResultToken = false
    val nextResultTokens = HashMap<String, String>()
    var totalCount = 0
        private set
    var detail: PromotionEngineDetailData? = null
    /** The card extras (promotion tags) of the sale page last being picked. */
    var productCardInfo: ProductCardInfo? = null
    /** The member collections the member belongs to, which a restricted promotion's pick is paired with. */
    var productAttributes: List<String> = emptyList()
    private var loadingPage = false

    /** Loads the promotion's detail (its title and rules) and the first page of its sale pages. */
    fun load() {
        view.showLoading()
        scope.launch {
            try {
                val result = repository.getDetail(promotionId)
                detail = result?.data
                view.showDetail(detail, result?.message)
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                view.showDetail(null, null)
            }
            productAttributes = MemberCollectionRepo().fetchMemberCollectionIds()
            salePageData.salePageItemsByTag.getOrPut(tagId) { ArrayList() }
            salePageData.itemsByTag.getOrPut(tagId) { ArrayList() }
            loadPage()
            view.hideLoading()
        }
    }

    /** Loads the next page of the tag's sale pages, unless one is loading or all of them are shown. */
    fun loadNextPage() {
        val shown = salePageData.salePageItemsByTag[tagId]?.size ?: return
        if (!loadingPage && shown < totalCount) {
            loadingPage = true
            scope.launch { loadPage() }
        }
    }

    private suspend fun loadPage() = coroutineScope {
        loadingPage = true
        PromoteCategoryPageLambda(true, this@SydaZaPresenter, 0, rankLimit()).invoke(this)
        loadingPage = false
    }

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    /** Nothing is kept between rows, so a row needs no preparing. */
    fun prepareItem() {}

    fun getResultToken(tagId: String): String = nextResultTokens[tagId].orEmpty()

    /** The price a sale page sells at in this promotion: its own price against its suggested one. */
    fun getDiscountPrice(salePage: SalePage) = DiscountPrice(salePage.price, salePage.suggestPrice)

    /** Marks the rows whose sale page is in the basket of this promotion. */
    fun updateBasketItems(basketItems: List<PromotionBasketLayout.Selection>) {
        salePageData.salePageItemsByTag.values.flatten().forEach { item ->
            item.selected = basketItems.any { it.promotionId == promotionId && it.salePageId == item.mPromoteSalePage.salePageId }
        }
    }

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

    /** Rows up to this place carry their rank: one place for each rank icon. */
    private fun rankLimit(): Int = fragment.resources.obtainTypedArray(RankIconResIds.rank_icons).run { length().also { recycle() } }
}
