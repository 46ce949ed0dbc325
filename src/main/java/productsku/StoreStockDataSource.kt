package productsku

import android.content.Context
import app.api2.ApiResponseHandler
import app.api2.WebApiClient
import app.launch.StringIds
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.newo2o.CityAreaListDataList
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import salepage.SalePageMapper
import sku.option.ProductSkuOptionGroup

/** The product whose stock in the shop's stores is queried, its SKUs, and the shop's cities and areas. */
class StoreStockDataSource(private val context: Context) {
    var salePage: SalePageWrapper = SalePageWrapper.EMPTY
        private set
    var skuOptionGroups: List<ProductSkuOptionGroup> = emptyList()
        private set

    /** True when the product has SKUs to choose from before its stock can be queried. */
    val hasSkuOptions: Boolean get() = skuOptionGroups.isNotEmpty()

    fun setSalePage(salePage: SalePageWrapper, mapper: SalePageMapper, selectedSkuIds: List<Long>) {
        this.salePage = salePage
        val chips = mapper.toSkuChips(salePage, selectedSkuIds)
        skuOptionGroups = if (chips.isEmpty()) emptyList()
        else listOf(ProductSkuOptionGroup(context.getString(StringIds.product_spec), chips))
    }

    /** The shop's cities with stores, each with its areas. */
    suspend fun fetchCityAreaList(): List<CityAreaListDataList> =
        ApiResponseHandler.handle(WebApiClient.webApiService.getCityAreaList(AppConfig2.getShopId())).data.orEmpty()
}
