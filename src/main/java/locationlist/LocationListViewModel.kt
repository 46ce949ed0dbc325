package locationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ComposeNodeEmitter
import app.cityarea.CityAreaCache
import com.torlanix.data.model.newo2o.LocationListDataList
import kotlinx.coroutines.launch
import location.LocationInfo
import logging.ErrorLogger

/**
 * The shop's store list: all its stores, nearest first from a position ([mode] 0), or those of the
 * city ([mode] 1) or area ([mode] 2) chosen from the city and area filter, which
 * [fetchLocationFilter] keeps in [CityAreaCache].
 */
class LocationListViewModel : ViewModel() {
    var shopId = 0
    var mode = 0
    var cityId = 0
    var areaId = 0
    /** The page of the list shown last; 0 is the first. */
    var currentPage = 0
    val locationListState = MutableLiveData<LocationListState>()
    /** The position the list is measured from. */
    val location = MutableLiveData<LocationInfo>()

    fun fetchLocationFilter(forceUpdate: Boolean) {
        val cache = CityAreaCache.getInstance()
        if (!forceUpdate && cache.cityAreaList.isNotEmpty()) return
        viewModelScope.launch {
            runCatching { ComposeNodeEmitter.getCityAreaList(shopId) }
                .onFailure(ErrorLogger::log)
                .getOrNull()?.data?.let { cache.cityAreaList.clear(); cache.cityAreaList.addAll(it) }
        }
    }

    fun loadLocations(shouldShowLoading: Boolean, currentLocation: LocationInfo) {
        mode = 0
        location.value = currentLocation
        load(LocationType.AllLocation, 0, shouldShowLoading) {
            ComposeNodeEmitter.getShopLocationList(shopId, currentLocation.latitude, currentLocation.longitude)?.data
        }
    }

    fun loadNewLocations(offset: Int, shouldShowLoading: Boolean) = load(LocationType.City, offset, shouldShowLoading) {
        ComposeNodeEmitter.getLocationListByCity(cityId, QUERY_CHANNEL, shopId, 0)?.data
    }

    fun loadMoreLocations(offset: Int, shouldShowLoading: Boolean) = load(LocationType.Area, offset, shouldShowLoading) {
        ComposeNodeEmitter.getLocationListByArea(cityId, areaId, QUERY_CHANNEL, 0)?.data
    }

    private fun load(type: LocationType, offset: Int, shouldShowLoading: Boolean, request: suspend () -> List<LocationListDataList>?) {
        viewModelScope.launch {
            val locations = runCatching { request() }.onFailure(ErrorLogger::log).getOrNull()
            currentPage = if (offset == 0) 0 else if (locations != null) currentPage + 1 else currentPage
            locationListState.value = LocationListState(locations, type, offset == 0, shouldShowLoading, locations == null)
        }
    }

    companion object {
        /** The stores' list as the app asks for it (not the checkout's store picker). */
        const val QUERY_CHANNEL = 0
    }
}
