/*
 * Pairs a chosen city with an area; both may be null.
 */
package app.store

data class SelectedStoreDistrictData(
    val city: StoreDistrictItem?,
    val area: StoreDistrictItem?,
)
