/*
 * Switch filter item of type 8 whose data pairs the enabled flag, default true, with its filter
 * options.
 */
package ixrorix.filter

import app.filter.FilterOptions

/**
 * Switch filter item.
 */
class SwitchFilterItem : FilterItem {

    @JvmField
    var isEnabled: Boolean = true

    var filterOptions: FilterOptions = FilterOptions()

    override val type: Int
        get() = 8

    override val data: Any
        get() = Pair(isEnabled, filterOptions)
}
