package app.navigation.ui

import model.ItemData
import model.TrackingInfo
import menu.NavigationItem

// Passes the item's data and tracking info to the click callback.
class ItemClickAction(
    val function: (ItemData, TrackingInfo) -> Unit,
    val item: NavigationItem,
) : () -> Unit {
    override fun invoke() {
        // Reads data and tracking info at click time, not at construction.
        function(item.data(), item.trackingInfo())
    }
}
