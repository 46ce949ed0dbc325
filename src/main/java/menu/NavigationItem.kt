package menu

import model.ItemData
import model.TrackingInfo

/** A row of the multi-layer side menu: a checkable section row or an action row. */
sealed class NavigationItem(
    private val itemId: Any,
    private val label: String,
    private val itemData: ItemData,
    private val tracking: TrackingInfo,
    private val itemKey: String?,
    private val expanded: Boolean,
    private val enabled: Boolean,
) {
    fun id(): Any = itemId
    fun key(): String? = itemKey
    fun title(): String = label
    fun data(): ItemData = itemData
    fun trackingInfo(): TrackingInfo = tracking
    fun isExpanded(): Boolean = expanded
    fun isEnabled(): Boolean = enabled

    /** A row whose [state] 2 marks it as the selected one. */
    class CheckableItem(
        id: Any, title: String, data: ItemData, trackingInfo: TrackingInfo, key: String? = null,
        expanded: Boolean = false, enabled: Boolean = true, val state: Int = 0,
    ) : NavigationItem(id, title, data, trackingInfo, key, expanded, enabled)

    class ActionItem(
        id: Any, title: String, data: ItemData, trackingInfo: TrackingInfo, key: String? = null,
        expanded: Boolean = false, enabled: Boolean = true,
    ) : NavigationItem(id, title, data, trackingInfo, key, expanded, enabled)
}
