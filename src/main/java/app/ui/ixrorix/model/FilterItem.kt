package app.ui.ixrorix.model

/**
 * One choice of a board filter; [key] names the filter it belongs to.
 */
data class FilterItem(
    val key: String?,
    val value: String?,
    val type: String?,
    val displayValue: String?
)
