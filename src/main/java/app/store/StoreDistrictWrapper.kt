/*
 * Bundles the city and area lists, both empty by default.
 */
package app.store

data class StoreDistrictWrapper(
    val cityList: List<StoreDistrictItem> = emptyList(),
    val areaOfCityList: List<StoreDistrictItem> = emptyList(),
)
