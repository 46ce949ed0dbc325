package productbrand.category

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.productbrand.category.LoadState
import app.productbrand.category.state.BrandFilterState
import app.productbrand.category.state.CategoryItem
import app.productbrand.category.state.CategoryTreeFilterState
import app.productbrand.category.state.CategoryTreeState
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.category.CategoryLabel
import com.torlanix.category.OrderByEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import productcard.ProductCardEntity
import sharecontent.MessageRequest
import xk.BrandPageHeader

/**
 * A brand's page: its header and banners, and its products in the chosen order, category and
 * filter, a page at a time. The route's "brandName" argument carries the brand's id (as a
 * product page's brand link passes it), "sortMode" the first order and "categoryId" the first
 * category.
 */
class BrandTelreMexViewModel(arg: BrandSalePageArg) : ViewModel() {
    /** A keyword the brand's products are searched by; empty lists them all. */
    data class Query(val keyword: String = "")

    val brandId: Int = arg.brandName.toIntOrNull() ?: 0
    val repository = BrandTelreMexRepository(brandId)

    val loadingState = mutableStateOf<LoadState>(LoadState.DoneState)
    val categoryState = mutableStateOf<CategoryLabel?>(OrderByEnum.fromValue(arg.sortMode))
    val headerState = mutableStateOf(BrandPageHeader(brandId, "", "", ""))
    val itemsState = mutableStateOf<List<CategoryItem>>(emptyList())
    val uiState = BrandPageUiState().apply {
        listState.value = BrandPageUiState.ListState(BrandPageUiState.Filter(categoryId = arg.categoryId?.toInt() ?: 0))
    }
    val pageState = mutableStateOf(0)
    val messageState = mutableStateOf<String?>(null)
    val salePageCardsState = mutableStateOf<List<ProductCardEntity>>(emptyList())
    val totalCount: State<Int> get() = repository.totalCount
    val query = mutableStateOf(Query())
    val messageLiveData = MutableLiveData<MessageRequest>()

    val sortState = CategoryTreeState(this)
    val categoryFilterState = CategoryTreeFilterState(this)
    val filterState = BrandFilterState(this)

    private var listJob: Job? = null

    init {
        viewModelScope.launch { InitBrandPageLaunch(logErrors = true, viewModel = this@BrandTelreMexViewModel).run() }
    }

    fun salePageRequest() = BrandTelreMexRepository.SalePageRequest(
        query.value.keyword,
        categoryState.value ?: CategoryLabel.DEFAULT,
        uiState.listState.value.filter,
    )

    /** Lists the products again from the first page, dropping a page still loading. */
    fun loadSalePage() {
        listJob?.cancel()
        salePageCardsState.value = emptyList()
        listJob = viewModelScope.launch { LoadMoreSalePageLaunch(logErrors = true, viewModel = this@BrandTelreMexViewModel).run() }
    }

    /** Loads the page after the ones shown. */
    fun loadNextPage() {
        listJob = viewModelScope.launch { LoadMoreSalePageLaunch(logErrors = true, viewModel = this@BrandTelreMexViewModel).run() }
    }

    /** Builds the page's share message, which [messageLiveData] hands to the screen. */
    fun share() {
        viewModelScope.launch { ShareClickLaunch(logErrors = true, viewModel = this@BrandTelreMexViewModel).run() }
    }

    class Factory(private val arg: BrandSalePageArg) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BrandTelreMexViewModel(arg) as T
    }
}
