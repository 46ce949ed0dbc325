package app.ui.ixrorix.model

/**
 * One choice of a board filter; [key] names the filter it belongs to.
 */
data class FilterItem(
    val key: String? = null,
    val value: String? = null,
    val type: String? = null,
    val displayValue: String? = null
) {
    val title: String? get() = displayValue
    val displayName: String get() = displayValue.orEmpty()
    /** The values the choice filters the works by: its value, none for a choice without one (all works). */
    val values: List<String> get() = listOfNotNull(value?.takeIf { it.isNotEmpty() })
}
