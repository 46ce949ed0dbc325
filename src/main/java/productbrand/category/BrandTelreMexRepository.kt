package productbrand.category

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.apiresponse.checkApiResponse
import app.productbrand.category.state.CategoryItem
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.category.CategoryLabel
import com.torlanix.category.OrderByEnum
import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.retrofit.TorlaNixApiClient
import productcard.ProductCardEntity
import productcard2.ProductCardDataSource
import search.result.PayAndShippingType
import search.result.SearchTypeItem

/**
 * A brand page's data: the brand's page, the brand's sale pages a page at a time (their total in
 * [totalCount]), and the cards loaded so far, which the page's product card view model reads.
 */
class BrandTelreMexRepository(private val brandId: Int) : ProductCardDataSource {
    /** A brand's page: its name, introduction, picture, default order, banners and whether it lists products. */
    class BrandPage(
        val brandName: String,
        val introduction: String,
        val imageUrl: String,
        val category: CategoryLabel?,
        val items: List<CategoryItem>,
        val canLoadMore: Boolean,
    )

    /** The pay and shipping types of a brand's products, with the message the list call gave. */
    class PayAndShipping(val payAndShippingType: PayAndShippingType?, val message: String?)

    /** What a page of a brand's sale pages is asked for by. */
    class SalePageRequest(val keyword: String, val order: CategoryLabel, val filter: BrandPageUiState.Filter)

    override val cards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()

    val totalCount = mutableStateOf(0)

    /** The cards of each page loaded, as it loads. */
    val cardsLoaded = MutableLiveData<List<ProductCardEntity>>()

    private val service get() = TorlaNixApiClient.service(BrandPageService::class.java, AppConfig2.KEY_CDN_HOST)

    suspend fun fetchBrandPage(brandId: Int): BrandPage {
        val root = service.getBrandPage(AppConfig2.getShopId(), brandId).checkApiResponse()
        val data = root?.data ?: throw DisplayCodeException(root?.message.orEmpty())
        return BrandPage(
            data.brandName.orEmpty(),
            data.introduction.orEmpty(),
            data.imageUrl.orEmpty(),
            OrderByEnum.fromValue(data.defaultOrder),
            data.banners.orEmpty().map { CategoryItem(it.title.orEmpty(), it.picUrl, it.link) },
            data.hasSalePage,
        )
    }

    /** The pay and shipping types of the products [listState]'s category holds, from the list of page [pageIndex]. */
    suspend fun fetchBrandPagePayAndShipping(listState: BrandPageUiState.ListState, pageIndex: Int): PayAndShipping {
        val filter = listState.filter.copy(option = listState.filter.option.copy(lowerPrice = "", upperPrice = "", payTypes = HashSet(), shippingTypes = HashSet()))
        val root = list(SalePageRequest("", CategoryLabel.DEFAULT, filter), pageIndex * PAGE_SIZE, 0)
        val types = root?.data?.let { data ->
            PayAndShippingType(
                data.payTypes.orEmpty().map { SearchTypeItem(it.code, it.name) },
                data.shippingTypes.orEmpty().map { SearchTypeItem(it.code, it.name) },
            )
        }
        return PayAndShipping(types, root?.message)
    }

    /** The next page of sale pages from [startIndex]; an error the server names fails with a DisplayCodeException. */
    suspend fun fetchMore(startIndex: Int, request: SalePageRequest): List<SalePageShort> {
        val root = list(request, startIndex, PAGE_SIZE)
        val data = root?.data ?: throw DisplayCodeException(root?.message.orEmpty())
        totalCount.value = data.totalSize
        return data.salePageList.orEmpty()
    }

    fun notifyLoaded(newCards: List<ProductCardEntity>) {
        newCards.forEach { cards[it.salePageId] = it }
        cardsLoaded.value = newCards
    }

    private suspend fun list(request: SalePageRequest, startIndex: Int, maxCount: Int): BrandPageService.BrandSalePageListRoot? {
        val option = request.filter.option
        return service.getBrandSalePageList(
            AppConfig2.getShopId(), brandId, request.keyword, request.filter.categoryId, request.order.orderType,
            option.lowerPrice.ifBlank { null }, option.upperPrice.ifBlank { null },
            option.payTypes.joinToString(",").ifEmpty { null }, option.shippingTypes.joinToString(",").ifEmpty { null },
            startIndex, maxCount,
        ).checkApiResponse()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
