/*
 * Callback for a click on a filter item, handed both the clicked view and its FilterItem.
 */
package app.ui.ixrorix

import android.view.View
import app.ui.ixrorix.model.FilterItem

fun interface ItemClickListener {
    fun onItemClick(view: View, filterItem: FilterItem)
}
