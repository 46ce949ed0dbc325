package locationlist

import com.torlanix.data.model.newo2o.LocationListDataList

/** One load of the store list: its stores (null when the load failed) and what they are. */
data class LocationListState(
    val locations: List<LocationListDataList>?,
    val locationType: LocationType,
    val isFirstPage: Boolean,
    val isRefreshing: Boolean,
    val hasError: Boolean,
)
