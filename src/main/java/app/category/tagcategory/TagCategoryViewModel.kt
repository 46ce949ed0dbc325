package app.category.tagcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.category.model.TagCategoryItem
import app.navigation.ViewMode
import cardmodel.ProductCardInfo
import com.torlanix.category.OrderByEnum
import kotlinx.coroutines.launch
import l3.IxroRixShareRequest
import n6.TagCategoryRepository
import n6.TagCategoryResult

/** State of the tag category page: products having all the tags, page by page, in the chosen order. */
class TagCategoryViewModel(
    val tags: ArrayList<String>,
    val repository: TagCategoryRepository,
) : ViewModel() {
    val tagIds: List<String> get() = tags
    val itemsLiveData = MutableLiveData<InitItems>()
    val tagItemsLiveData: LiveData<List<TagCategoryItem>> = itemsLiveData.map { it.tagCategoryItems }
    val errorLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData(false)
    val orderLiveData = MutableLiveData(OrderByEnum.Default)
    val viewModeLiveData = MutableLiveData(ViewMode.GRID)
    val tagsLiveData = MutableLiveData<List<String>>(tags)
    val shareLinkLiveData = MutableLiveData<String?>()
    val cardsLiveData = MutableLiveData<List<ProductCardInfo>>(emptyList())

    /** Page to load next; 0 once the last page is in. */
    var nextPage = 1
    var isLoading = false
        set(value) {
            field = value
            loadingLiveData.postValue(value)
        }
    val currentOrder: OrderByEnum get() = orderLiveData.value ?: OrderByEnum.Default

    fun updateProductCards(cards: List<ProductCardInfo>) {
        cardsLiveData.postValue(cardsLiveData.value.orEmpty() + cards)
    }

    /** Starts again from the first page (after a refresh or an order change). */
    fun reloadItems() {
        nextPage = 1
        isLoading = true
        itemsLiveData.value = InitItems(emptyList())
        cardsLiveData.value = emptyList()
        viewModelScope.launch { loadRange(true) }
    }

    fun loadMore() {
        if (!isLoading && nextPage > 0) viewModelScope.launch { loadRange(true) }
    }

    /** Hands out the share link of the page (the link itself with its UTM parameters). */
    fun createDynamicLink(request: IxroRixShareRequest) {
        shareLinkLiveData.value = request.toUrl()
    }
}

/** The product cards of one fetched page. */
internal fun TagCategoryResult.ProductInfo?.toProductCards(): List<ProductCardInfo> =
    this?.salePageList.orEmpty().map { ProductCardInfo(it.salePageId, it.title.orEmpty()) }
