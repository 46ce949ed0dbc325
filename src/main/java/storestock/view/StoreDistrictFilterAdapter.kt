/*
 * Wraps a district-level click callback as a function object that forwards each level unchanged.
 */
package storestock.view

import app.store.StoreDistrictLevel

class StoreDistrictFilterAdapter(val clickListener: (StoreDistrictLevel) -> Unit) :
    (StoreDistrictLevel) -> Unit {
    override fun invoke(storeDistrictLevel: StoreDistrictLevel) {
        clickListener(storeDistrictLevel)
    }
}
