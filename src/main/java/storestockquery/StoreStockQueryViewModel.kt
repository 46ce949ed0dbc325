package storestockquery

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launch.StringIds
import app.store.StoreDistrictItem
import app.store.StoreDistrictLevel
import app.store.StoreDistrictWrapper
import app.store.StoreEvent
import com.torlanix.data.model.newo2o.CityAreaListDataList
import kotlinx.coroutines.launch
import logging.ErrorLogger
import sku.chip.SkuOptionChipItem
import sku.option.ProductSkuOptionGroup

/**
 * The store stock query: the product and its chosen SKU, the chosen city and area, and the one
 * pending [StoreEvent] that the screen consumes.
 */
class StoreStockQueryViewModel(val repository: StoreStockRepository) : ViewModel() {
    /** The heading: the product's title, followed by the chosen SKU's name once one is chosen. */
    val skuState = mutableStateOf("")

    /** The product's picture. */
    val stockState = mutableStateOf("")

    /** The product's SKU chips, the chosen one selected; empty for a product without SKUs. */
    val districtMenuState = mutableStateOf<List<ProductSkuOptionGroup>>(emptyList())

    /** The cities, and the areas of the chosen city, each marked when chosen. */
    val districtWrapperState = mutableStateOf(StoreDistrictWrapper())

    /** Which list the district sheet shows. */
    val districtLevelState = mutableStateOf(StoreDistrictLevel.CITY)

    val storeEvent = mutableStateOf<StoreEvent?>(null)

    /** Counts the events, so the screen's effect runs once for each. */
    val sheetTrigger = mutableStateOf(0)

    /** True once a city is chosen, so the stock can be queried. */
    val isQueryEnabled: Boolean get() = districtWrapperState.value.cityList.any { it.isSelected }

    private var cityAreas: List<CityAreaListDataList> = emptyList()

    /** Shows the product and loads the shop's cities; [reload] false keeps cities already loaded. */
    fun fetchData(reload: Boolean) {
        val dataSource = repository.dataSource
        if (districtMenuState.value.isEmpty()) districtMenuState.value = dataSource.skuOptionGroups
        updateHeading()
        stockState.value = app.util.TextUtils2.toImageUrl(dataSource.salePage.imageList.firstOrNull()?.PicUrl)
        if (!reload && cityAreas.isNotEmpty()) return
        viewModelScope.launch {
            try {
                cityAreas = dataSource.fetchCityAreaList()
                districtWrapperState.value = StoreDistrictWrapper(cityAreas.map { StoreDistrictItem(it.cityId, it.cityName, false) })
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                post(StoreEvent.ShowToast(StringIds.alert_system_busy))
            }
        }
    }

    fun selectSku(item: SkuOptionChipItem) {
        districtMenuState.value = districtMenuState.value.map { group ->
            group.copy(items = group.items.map { it.copy(selected = it.skuId == item.skuId) })
        }
        updateHeading()
    }

    /** Opens the sheet of [level]'s list; the areas only once a city is chosen. */
    fun selectStoreDistrictMenu(level: StoreDistrictLevel) {
        if (level == StoreDistrictLevel.AREA && !isQueryEnabled) {
            post(StoreEvent.ShowToast(StringIds.store_stock_select_city_placeholder))
            return
        }
        districtLevelState.value = level
        post(StoreEvent.ShowDistrictBottomSheet(true))
    }

    /** Chooses [item] in [level]'s list; choosing a city lists its areas, none chosen. */
    fun selectStoreDistrictItem(level: StoreDistrictLevel, item: StoreDistrictItem) {
        val wrapper = districtWrapperState.value
        districtWrapperState.value = when (level) {
            StoreDistrictLevel.CITY -> StoreDistrictWrapper(
                wrapper.cityList.map { it.copy(isSelected = it.itemId == item.itemId) },
                cityAreas.firstOrNull { it.cityId == item.itemId }?.areaList.orEmpty()
                    .map { StoreDistrictItem(it.areaId, it.areaName, false) },
            )
            StoreDistrictLevel.AREA -> wrapper.copy(areaOfCityList = wrapper.areaOfCityList.map { it.copy(isSelected = it.itemId == item.itemId) })
        }
        post(StoreEvent.ShowDistrictBottomSheet(false))
    }

    /** Opens the stock of the chosen SKU in the chosen city (and area), or says what is still to choose. */
    fun queryStoreStockResult() {
        val groups = districtMenuState.value
        val sku = groups.flatMap { it.items }.firstOrNull { it.selected }
        val wrapper = districtWrapperState.value
        val city = wrapper.cityList.firstOrNull { it.isSelected }
        when {
            groups.isNotEmpty() && sku == null -> post(StoreEvent.ShowLowLvSkuNotSelectedToast(groups.first().title))
            city == null -> post(StoreEvent.ShowToast(StringIds.store_stock_select_city_placeholder))
            else -> post(
                StoreEvent.NavToStoreStockResult(
                    sku?.skuId ?: repository.dataSource.salePage.skuPropertySetList.firstOrNull()?.SaleProductSKUId?.toLong() ?: 0L,
                    city.itemId,
                    wrapper.areaOfCityList.firstOrNull { it.isSelected }?.itemId,
                )
            )
        }
    }

    private fun updateHeading() {
        val sku = districtMenuState.value.flatMap { it.items }.firstOrNull { it.selected }
        skuState.value = listOfNotNull(repository.dataSource.salePage.title, sku?.label).joinToString(" ")
    }

    private fun post(event: StoreEvent) {
        storeEvent.value = event
        sheetTrigger.value++
    }
}
