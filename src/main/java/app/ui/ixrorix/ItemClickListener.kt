package app.ui.ixrorix

import app.ui.ixrorix.model.FilterItem

/**
 * Receives taps on filter entries.
 */
interface ItemClickListener {
    fun onItemClick(filterItem: FilterItem)
}
