/*
 * Toggles the tapped store and clears every other store, so at most one store stays selected, then
 * refilters the list with the saved keyword.
 */
package com.torlanix.module.coupon.uiv2.take

import app.checkout.lazy.CouponStoreInfo

internal class SelectFunction(
    private val viewModel: CouponStoreChooseViewModel
) : (CouponStoreInfo) -> Unit {
    override fun invoke(item: CouponStoreInfo) {
        val updatedStores = viewModel.stores.map { store ->
            if (item.id == store.id) {
                val newValue = !store.isSelected
                // hasSelection follows the tapped store: it becomes true when the store turns on
                // and false when it turns off, and stays unchanged when no id matches.
                viewModel.hasSelection.value = newValue
                store.copy(isSelected = newValue)
            } else {
                store.copy(isSelected = false)
            }
        }
        viewModel.stores = updatedStores
        viewModel.updateFilter(viewModel.keyword)
    }
}
