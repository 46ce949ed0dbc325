/*
 * Sealed set of four events, so a when over StoreEvent can cover every case without an else
 * branch.
 */
package app.store

sealed class StoreEvent {
    data class ShowToast(
        val resId: Int,
    ) : StoreEvent()

    data class ShowLowLvSkuNotSelectedToast(
        val skuTitle: String,
    ) : StoreEvent()

    data class ShowDistrictBottomSheet(
        val shouldShow: Boolean,
    ) : StoreEvent()

    data class NavToStoreStockResult(
        val skuId: Long,
        val cityId: Int,
        val areaId: Int?,
    ) : StoreEvent()
}
