package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.v4.ShippingArea

/**
 * Invoked with an area id and delivery type; does nothing when neither shipping area list holds a
 * match, so no presenter state changes.
 */
class ShippingAreaLookup(private val presenter: PromoteCartPresenter) : (Long, Int) -> Unit {
    override fun invoke(areaId: Long, deliveryTypeId: Int) {
        val cart = presenter.promotionFetcher.shoppingCart
        // Prefers an exact match in the main list, then falls back to the sub list by id only
        val area = cart?.shoppingCartData?.shippingAreaList?.firstOrNull { area ->
            area.id == areaId && area.deliveryTypeId == deliveryTypeId
        } ?: cart?.shoppingCartData?.subShippingAreaList?.firstOrNull { area ->
            area.id == areaId
        } ?: return

        // Flag is set before the picker selection and reload so the reload sees the area as
        // changed.
        presenter.areaChanged = true
        presenter.shippingAreaPicker.select(area)
        presenter.view.refreshView()
        presenter.loadData()
    }
}
