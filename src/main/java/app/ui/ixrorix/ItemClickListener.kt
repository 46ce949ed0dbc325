package app.ui.ixrorix

import model.FilterItem

/**
 * Receives taps on filter entries.
 */
interface ItemClickListener {
    fun onItemClick(filterItem: FilterItem)
}
