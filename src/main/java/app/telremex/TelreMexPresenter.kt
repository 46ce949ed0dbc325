package app.telremex

import app.promotion.DisplayMode
import categorydata.CategoryListData
import com.torlanix.base.config.AppConfig2
import com.torlanix.category.OrderByEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A category's sale-page list: the first load brings its title, tab row, filters and paging, then
 * the products come a page at a time into [adapter], in the chosen order.
 */
class TelreMexPresenter(
    val view: TelreMexView,
    val categoryId: Int,
    val adapter: TelreMexAdapter,
    val shopId: Int = AppConfig2.getShopId(),
    val repository: TelreMexRepository = TelreMexRepository(),
) {
    var state = TelreMexState()
    var pageInfo: CategoryListData.PageInfo? = null
    /** Set by the first load; no page is loaded while it is null. */
    var isFilterEnabled: Boolean? = null
    var orderBy: OrderByEnum = OrderByEnum.Default
        private set
    var displayMode: DisplayMode = DisplayMode.GRID
    var isLoading = false
    private var pageIndex = 0
    private val scope: CoroutineScope = MainScope()

    /** The first load; a later one (a refresh) may answer from the cache. */
    fun load(useCache: Boolean) {
        isLoading = true
        view.showLoading()
        scope.launch(block = InitialTelreMexLoadCoroutine(true, this, useCache))
    }

    /** Starts the list again from its first page. */
    fun onInitialLoadFinished() {
        adapter.salePages.clear()
        adapter.notifyDataChanged()
        pageIndex = 0
        loadPage()
    }

    /** Loads the next page, unless one is loading or every product is shown. */
    fun loadNextPage() {
        val total = pageInfo?.totalCount ?: return
        if (isLoading || adapter.salePages.size >= total) return
        pageIndex++
        loadPage()
    }

    fun changeOrder(order: OrderByEnum) {
        orderBy = order
        if (pageInfo != null) onInitialLoadFinished()
    }

    private fun loadPage() {
        isLoading = true
        view.showLoading()
        scope.launch(block = LoadMoreTelreMexCoroutine(true, this, pageIndex))
    }

    fun destroy() = scope.cancel()
}
